package com.ixberio.klikinapp.utils;

import java.util.regex.Pattern;

/**
 * Checks of form input.
 */
public class ValidationUtils {

    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}$");
    private static final Pattern PHONE = Pattern.compile("^\\+?[0-9]{9,15}$");

    private ValidationUtils() {
    }

    /**
     * True for null, "" and blank text.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isValidEmail(String email) {
        return !isEmpty(email) && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * 9 to 15 digits, optionally after a "+"; spaces, dashes, dots and brackets are ignored.
     */
    public static boolean isValidPhone(String phone) {
        if (isEmpty(phone)) {
            return false;
        }
        String digits = phone.replaceAll("[\\s\\-.()]", "");
        return PHONE.matcher(digits).matches();
    }
}
