/*
 * Plain data holder pairing a ProductRequestDTO with a count; both fields change freely through
 * setters, and nothing checks that amount is positive.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * A cart line: a product configuration and how many of it.
 */
public class CartProductDTO {

    private int amount;
    private ProductRequestDTO product;

    public CartProductDTO() {
    }

    /**
     * Stores the given product reference as it is, so the caller and this line share the same
     * object.
     */
    public CartProductDTO(int amount, ProductRequestDTO product) {
        this.amount = amount;
        this.product = product;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public ProductRequestDTO getProduct() {
        return product;
    }

    public void setProduct(ProductRequestDTO product) {
        this.product = product;
    }
}
