/*
 * Holds one commerce's payment settings as plain fields and accessors, with no logic; the accepted
 * methods are a list of method-name strings that this class never checks.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * Payment settings of a commerce. methods: "MASTERPASS", "APP" (card), "TICKET_RESTAURANT",
 * "CASH", "DATAPHONE".
 */
public class PaymentConfigDTO {

    private String commerceId;
    private boolean active;
    private String currency;
    private boolean hasCardManagement;
    /**
     * Stored and returned as the same list; it is null when never set, so check it before
     * iterating.
     */
    private List<String> methods;
    /**
     * False when never set.
     */
    private boolean tipEnabled;

    public PaymentConfigDTO() {
    }

    public String getCommerceId() {
        return commerceId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * This boolean accessor uses a get prefix, so callers reach it as getHasCardManagement.
     */
    public boolean getHasCardManagement() {
        return hasCardManagement;
    }

    public void setHasCardManagement(boolean hasCardManagement) {
        this.hasCardManagement = hasCardManagement;
    }

    public List<String> getMethods() {
        return methods;
    }

    public void setMethods(List<String> methods) {
        this.methods = methods;
    }

    public boolean isTipEnabled() {
        return tipEnabled;
    }

    public void setTipEnabled(boolean tipEnabled) {
        this.tipEnabled = tipEnabled;
    }
}
