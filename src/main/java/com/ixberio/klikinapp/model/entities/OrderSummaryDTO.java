/*
 * Wraps a list of OrderSummaryProductDTO lines for OrderDTO's summary field; the list is stored
 * and returned as the same reference, never copied.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * Summary of an order's products.
 */
public class OrderSummaryDTO {

    private List<OrderSummaryProductDTO> products;

    public OrderSummaryDTO() {
    }

    public List<OrderSummaryProductDTO> getProducts() {
        return products;
    }

    public void setProducts(List<OrderSummaryProductDTO> products) {
        this.products = products;
    }
}
