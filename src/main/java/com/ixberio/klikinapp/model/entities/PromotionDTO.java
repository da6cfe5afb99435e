/*
 * Carries one promotion's data: identity and owning commerce, classification strings, display
 * text, a list of images, a kliks cost and three float amounts. Every field has a plain getter and
 * setter, and getFirstPhoto picks a cover image from the list without failing when the list is
 * missing or empty.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * A promotion of a commerce. type: "PROMOTION" or "REWARD" (paid with kliks). subtype, for
 * orders: "PROMOTION_ORDER_GIFT", "PROMOTION_ORDER_FIRST", ...
 */
public class PromotionDTO {

    /**
     * Promotion id; PromotionsRepository.requestCoupon and redeemReward take it as their
     * promotionId argument.
     */
    private String id;
    private String commerceId;
    private String type;
    private String subtype;
    private String title;
    private String description;
    private String conditions;
    private List<ImagesDTO> photos;
    /**
     * Integer count of kliks; as a primitive it reads 0 when the backend never set it.
     */
    private int kliks;
    /**
     * These three are primitive floats that default to 0, so a zero cannot be told apart from an
     * absent value, and float sums of money can show rounding.
     */
    private float minOrderGiftAmount;
    private float discountPercentage;
    private float discountAmount;

    public PromotionDTO() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommerceId() {
        return commerceId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public List<ImagesDTO> getPhotos() {
        return photos;
    }

    public void setPhotos(List<ImagesDTO> photos) {
        this.photos = photos;
    }

    public int getKliks() {
        return kliks;
    }

    public void setKliks(int kliks) {
        this.kliks = kliks;
    }

    public float getMinOrderGiftAmount() {
        return minOrderGiftAmount;
    }

    public void setMinOrderGiftAmount(float minOrderGiftAmount) {
        this.minOrderGiftAmount = minOrderGiftAmount;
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

    /**
     * Returns photos.get(0), or null when photos is null or empty, so callers must still
     * null-check the result; for example, a list of three images gives its first one.
     */
    public ImagesDTO getFirstPhoto() {
        return photos != null && !photos.isEmpty() ? photos.get(0) : null;
    }
}
