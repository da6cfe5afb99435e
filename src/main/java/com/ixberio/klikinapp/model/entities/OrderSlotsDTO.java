package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * Times at which an order of one type can be placed in a commerce, as answered by the backend.
 * available is false when the order type cannot be placed at all.
 */
public class OrderSlotsDTO {

    private boolean available;
    private String commerceId;
    private String deliveryMode;
    private List<SlotTimeValueDTO> slots;

    public OrderSlotsDTO() {
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getCommerceId() {
        return commerceId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public List<SlotTimeValueDTO> getSlots() {
        return slots;
    }

    public void setSlots(List<SlotTimeValueDTO> slots) {
        this.slots = slots;
    }
}
