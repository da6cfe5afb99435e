/*
 * Mutable customer profile bean with two derived checks. getAge counts whole years between
 * birthDate and the device's current date using Calendar. isProfileCompleted uses the private
 * isBlank helper to require a non-blank name, last name and phone, and it also requires a birth
 * date.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.Calendar;
import java.util.Date;

/**
 * A customer profile. gender: "MALE", "FEMALE" or null. code: the customer's own code
 * (shown as QR). lopdPreferences (e-mail preferences): "ALL_EMAILS", "ONLY_TRANSACTIONS", "NO_EMAILS".
 */
public class CustomerDTO {

    private String id;
    private String userId;
    private String email;
    private String name;
    private String lastName;
    private String phone;
    private Date birthDate;
    private String gender;
    private String code;
    private String lopdPreferences;

    public CustomerDTO() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLopdPreferences() {
        return lopdPreferences;
    }

    public void setLopdPreferences(String lopdPreferences) {
        this.lopdPreferences = lopdPreferences;
    }

    /**
     * Age in whole years from the birth date; 0 without a birth date.
     */
    public int getAge() {
        if (birthDate == null) {
            return 0;
        }
        // Both calendars use the default time zone and locale, so the result follows the device's
        // clock.
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDate);
        Calendar today = Calendar.getInstance();
        // The year difference comes first; one year is then taken off if this year's birthday has
        // not come yet.
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Example: born 20 June 1990, today 10 March 2024 gives 2024 − 1990 = 34, and since March
        // is before June the age becomes 33. On 20 June itself the day check fails, so 34 stands.
        if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // A birth date in the future would give a negative count, so it is clamped to 0.
        return Math.max(age, 0);
    }

    /**
     * A profile is complete with name, last name, phone and birth date.
     */
    public boolean isProfileCompleted() {
        // Strings of only whitespace count as missing; email and gender are not required.
        return !isBlank(name) && !isBlank(lastName) && !isBlank(phone) && birthDate != null;
    }

    /**
     * Trims before checking, so "  " counts as blank; null counts as blank too.
     */
    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
