/*
 * Mutable bean for a delivery area; price is a float and minAmount an int, and nothing here
 * compares an order total against minAmount.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * A delivery area of a commerce: its code, name, delivery price and minimum order amount.
 */
public class DeliveryAreaDTO {

    private String code;
    private String name;
    /**
     * Stored as a float, so amounts such as 0.1 are held only approximately; rounding is left to
     * the code that shows or adds them.
     */
    private float price;
    private int minAmount;

    public DeliveryAreaDTO() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }
}
