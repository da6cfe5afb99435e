/*
 * Plain bean with a no-argument constructor and a getter and a setter per field; it does no
 * checks.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Kliks (points) a customer holds in a commerce.
 */
public class BalanceDTO {

    private String commerceId;
    private String customerId;
    /**
     * A primitive, so it reads 0 when never set rather than null.
     */
    private int points;

    public BalanceDTO() {
    }

    public String getCommerceId() {
        return commerceId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
