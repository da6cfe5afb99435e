/*
 * Mutable bean for a coupon, linked to its promotion, commerce and customer by id strings. The
 * promotion appears twice: as promotionId and as an optional embedded PromotionDTO. Nothing here
 * keeps the two consistent.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.Date;

/**
 * A coupon a customer got from a promotion; code is what the commerce checks.
 */
public class CouponDTO {

    private String id;
    private String code;
    private String promotionId;
    /**
     * Nothing fills this from promotionId; it holds only what a setter put there, so it can be
     * null while the id is set.
     */
    private PromotionDTO promotion;
    private String commerceId;
    private String customerId;
    /**
     * java.util.Date is mutable and the getter returns the stored object, so altering it through
     * the getter changes this coupon too.
     */
    private Date created;

    public CouponDTO() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public PromotionDTO getPromotion() {
        return promotion;
    }

    public void setPromotion(PromotionDTO promotion) {
        this.promotion = promotion;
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

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }
}
