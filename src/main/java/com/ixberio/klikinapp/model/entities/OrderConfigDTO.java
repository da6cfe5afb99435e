/*
 * Holds one commerce's ordering settings as plain fields with getters and setters, plus three
 * lookups that resolve delivery terms for a chosen area. getDeliveryArea scans deliveryAreas for a
 * code. Its result can go straight to getDeliveryPrice(area) and getMinAmountDelivery(area), which
 * fall back to the commerce-wide deliveryPrice and minAmountDelivery when given null. The lookups
 * read deliveryAreas at call time, so setDeliveryAreas must run before a code can resolve; until
 * then every lookup yields null and the defaults apply.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * Ordering settings of a commerce. deliveryAreaType is "AREA" (the customer picks one of
 * deliveryAreas) or anything else (the backend finds the area from the address).
 * deliveryPrice/minAmountDelivery are the defaults when the order has no area.
 */
public class OrderConfigDTO {

    private String commerceId;
    private boolean active;
    private String currency;
    private String timezone;
    /**
     * Stored and returned as the same list reference, so edits made through getSlots change this
     * config.
     */
    private List<SlotDTO> slots;
    private AdvanceDTO advance;
    private boolean onSiteEnabled;
    private boolean takeAwayEnabled;
    private boolean deliveryEnabled;
    private String deliveryAreaType;
    private List<DeliveryAreaDTO> deliveryAreas;
    /**
     * Commerce-wide delivery price, returned by getDeliveryPrice(area) only when area is null; as
     * a primitive float it reads as 0 when never set.
     */
    private float deliveryPrice;
    /**
     * A whole-number minimum, unlike the float prices; getMinAmountDelivery(area) returns it only
     * for a null area, and it is 0 when never set.
     */
    private int minAmountDelivery;
    private float freeDeliveryAmount;
    private DurationDTO deliveryDuration;
    private boolean askDeliveryTime;
    private float bagPrice;
    private int productsPerBag;
    private boolean tableMandatory;
    private boolean askName;

    public OrderConfigDTO() {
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

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public List<SlotDTO> getSlots() {
        return slots;
    }

    public void setSlots(List<SlotDTO> slots) {
        this.slots = slots;
    }

    public AdvanceDTO getAdvance() {
        return advance;
    }

    public void setAdvance(AdvanceDTO advance) {
        this.advance = advance;
    }

    public boolean isOnSiteEnabled() {
        return onSiteEnabled;
    }

    public void setOnSiteEnabled(boolean onSiteEnabled) {
        this.onSiteEnabled = onSiteEnabled;
    }

    public boolean isTakeAwayEnabled() {
        return takeAwayEnabled;
    }

    public void setTakeAwayEnabled(boolean takeAwayEnabled) {
        this.takeAwayEnabled = takeAwayEnabled;
    }

    public boolean isDeliveryEnabled() {
        return deliveryEnabled;
    }

    public void setDeliveryEnabled(boolean deliveryEnabled) {
        this.deliveryEnabled = deliveryEnabled;
    }

    public String getDeliveryAreaType() {
        return deliveryAreaType;
    }

    public void setDeliveryAreaType(String deliveryAreaType) {
        this.deliveryAreaType = deliveryAreaType;
    }

    public List<DeliveryAreaDTO> getDeliveryAreas() {
        return deliveryAreas;
    }

    public void setDeliveryAreas(List<DeliveryAreaDTO> deliveryAreas) {
        this.deliveryAreas = deliveryAreas;
    }

    public float getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(float deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public int getMinAmountDelivery() {
        return minAmountDelivery;
    }

    public void setMinAmountDelivery(int minAmountDelivery) {
        this.minAmountDelivery = minAmountDelivery;
    }

    public float getFreeDeliveryAmount() {
        return freeDeliveryAmount;
    }

    public void setFreeDeliveryAmount(float freeDeliveryAmount) {
        this.freeDeliveryAmount = freeDeliveryAmount;
    }

    public DurationDTO getDeliveryDuration() {
        return deliveryDuration;
    }

    public void setDeliveryDuration(DurationDTO deliveryDuration) {
        this.deliveryDuration = deliveryDuration;
    }

    /**
     * The matching reader is shouldAskDeliveryTime further down, not an is- or get-prefixed
     * accessor.
     */
    public void setAskDeliveryTime(boolean askDeliveryTime) {
        this.askDeliveryTime = askDeliveryTime;
    }

    public float getBagPrice() {
        return bagPrice;
    }

    public void setBagPrice(float bagPrice) {
        this.bagPrice = bagPrice;
    }

    public int getProductsPerBag() {
        return productsPerBag;
    }

    public void setProductsPerBag(int productsPerBag) {
        this.productsPerBag = productsPerBag;
    }

    public boolean shouldAskDeliveryTime() {
        return askDeliveryTime;
    }

    /**
     * The delivery area with this code, or null.
     */
    public DeliveryAreaDTO getDeliveryArea(String code) {
        // A null code and a deliveryAreas list that was never set both give null, so callers can
        // pass the result to the area-based price methods without a separate check.
        if (code == null || deliveryAreas == null) {
            return null;
        }
        for (DeliveryAreaDTO area : deliveryAreas) {
            // Null entries are skipped, and an area whose code is null never matches because
            // code.equals(null) is false; with duplicate codes the first area in list order wins.
            if (area != null && code.equals(area.getCode())) {
                return area;
            }
        }
        return null;
    }

    /**
     * Delivery price for an order in this area (the area's own price when there is one).
     */
    public float getDeliveryPrice(DeliveryAreaDTO area) {
        // Any non-null area overrides the default, even when its own price is 0: an area price of
        // 2.5 with a default of 3.0 gives 2.5, while a null area gives 3.0.
        if (area != null) {
            return area.getPrice();
        }
        return deliveryPrice;
    }

    /**
     * Minimum order amount for delivery in this area (the area's own minimum when there is one).
     */
    public int getMinAmountDelivery(DeliveryAreaDTO area) {
        // Same precedence as the price: an area minimum of 15 with a default of 10 gives 15, and a
        // null area gives 10.
        if (area != null) {
            return area.getMinAmount();
        }
        return minAmountDelivery;
    }

    /**
     * On-site orders: true when the table number cannot be skipped.
     */
    public boolean isTableMandatory() {
        return tableMandatory;
    }

    public void setTableMandatory(boolean tableMandatory) {
        this.tableMandatory = tableMandatory;
    }

    /**
     * Take-away orders: true when the customer is asked the name the order is placed under.
     */
    public boolean isAskName() {
        return askName;
    }

    public void setAskName(boolean askName) {
        this.askName = askName;
    }
}
