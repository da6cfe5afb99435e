package com.ixberio.klikinapp.model.constants;

import java.util.Locale;

/**
 * Money amounts as text: "12,50 €" (two decimals, the currency's symbol after the amount).
 */
public class Currency {

    private static final Locale LOCALE = new Locale("es", "ES");

    private Currency() {
    }

    /**
     * The amount with two decimals followed by the symbol of the ISO 4217 currencyCode
     * (the code itself if it has no symbol; nothing if it is null or empty).
     */
    public static String format(String currencyCode, float amount) {
        String number = String.format(LOCALE, "%.2f", amount);
        String symbol = getSymbol(currencyCode);
        if (symbol.isEmpty()) {
            return number;
        }
        return number + " " + symbol;
    }

    /**
     * The symbol of an ISO 4217 currency code ("EUR" gives "€"); the code when unknown, "" when null.
     */
    public static String getSymbol(String currencyCode) {
        if (currencyCode == null || currencyCode.trim().isEmpty()) {
            return "";
        }
        try {
            return java.util.Currency.getInstance(currencyCode.trim().toUpperCase(Locale.ROOT)).getSymbol(LOCALE);
        } catch (IllegalArgumentException e) {
            return currencyCode;
        }
    }
}
