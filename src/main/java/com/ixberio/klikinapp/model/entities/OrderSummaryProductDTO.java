/*
 * Holds one summary line with no logic. Unlike ProductRequestDTO, its options and extras are
 * single string lists with no separate ids or price fields.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * One line of an order summary: product name, units, line price, chosen options and extras.
 */
public class OrderSummaryProductDTO {

    private String id;
    private String name;
    /**
     * Unit count as an int; 0 when never set.
     */
    private int amount;
    /**
     * The class never multiplies or divides by amount; price is stored exactly as set.
     */
    private float price;
    /**
     * Options and extras are text lists stored as given: their order is kept and duplicates are
     * not removed.
     */
    private List<String> options;
    private List<String> extras;
    /**
     * Stored as given; null when never set.
     */
    private String comments;

    public OrderSummaryProductDTO() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public List<String> getExtras() {
        return extras;
    }

    public void setExtras(List<String> extras) {
        this.extras = extras;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
