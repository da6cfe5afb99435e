/*
 * Holds a stored card's display data and maps a brand name to an Android drawable resource id
 * through the static getBrandDrawable. That method needs no instance, so it works on any brand
 * string, including one read from a card's getBrand.
 */
package com.ixberio.klikinapp.model.entities;

import com.ixberio.klikinapp.R;

/**
 * A stored payment card. number: its last digits; brand: "VISA", "MASTERCARD", "AMEX", ...;
 * expiry: "MM/yy".
 */
public class PaymentCardDTO {

    private String id;
    private String customerId;
    private String alias;
    /**
     * Only the last digits, kept as text so leading zeros survive.
     */
    private String number;
    private String brand;
    /**
     * Kept as the "MM/yy" text; nothing here parses it or checks whether the card has expired.
     */
    private String expiry;
    private boolean favorite;

    public PaymentCardDTO() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * Drawable of a card brand (a generic card for null or unknown brands).
     */
    public static int getBrandDrawable(String brand) {
        // A null brand goes to the generic drawable before toUpperCase, which would otherwise
        // throw NullPointerException.
        if (brand == null) {
            return R.drawable.ic_card_generic;
        }
        // Upper-casing makes the match case-insensitive: "Amex" becomes "AMEX" and returns
        // ic_card_amex, while an unlisted name such as "DINERS" falls to the default generic card.
        switch (brand.toUpperCase()) {
            case "VISA":
                return R.drawable.ic_card_visa;
            case "MASTERCARD":
                return R.drawable.ic_card_mastercard;
            case "AMEX":
                return R.drawable.ic_card_amex;
            default:
                return R.drawable.ic_card_generic;
        }
    }
}
