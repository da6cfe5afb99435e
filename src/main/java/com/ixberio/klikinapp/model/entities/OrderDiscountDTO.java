/*
 * Plain holder for one discount offer, with no logic of its own: a code or a list of promotion ids
 * identifies where it comes from, and the percentage and the amount sit side by side as floats.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * A discount an order can get (from promotions or a code): a percentage or an amount.
 */
public class OrderDiscountDTO {

    private String code;
    private String title;
    /**
     * Stored and returned as the same list reference.
     */
    private List<String> promotionIds;
    private String currency;
    /**
     * Both discount fields default to 0 when unset, and this class does not decide which one
     * applies when both are non-zero.
     */
    private float discountPercentage;
    private float discountAmount;

    public OrderDiscountDTO() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getPromotionIds() {
        return promotionIds;
    }

    public void setPromotionIds(List<String> promotionIds) {
        this.promotionIds = promotionIds;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public float getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(float discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public float getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(float discountAmount) {
        this.discountAmount = discountAmount;
    }
}
