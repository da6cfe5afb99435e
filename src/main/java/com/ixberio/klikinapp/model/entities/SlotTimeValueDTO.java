/*
 * Holds one selectable time together with its slot name, discount, conditions and order type.
 * getFromOrderSlots turns an OrderSlotsDTO answer into a filtered list of these. The full
 * constructor sets all five fields in one call, and the no-argument one leaves them null or 0.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * One selectable time. time is "H:mm" (built from a SlotDTO) or an instant
 * "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" (UTC, sent by the backend in OrderSlotsDTO).
 */
public class SlotTimeValueDTO {

    private String time;
    private String name;
    private int discount;
    private String conditions;
    private String deliveryMode;

    public SlotTimeValueDTO() {
    }

    /**
     * The parameters are time, name, discount, conditions, deliveryMode; time and name are both
     * strings, as are conditions and deliveryMode, so swapping either pair still compiles.
     */
    public SlotTimeValueDTO(String time, String name, int discount, String conditions, String deliveryMode) {
        this.time = time;
        this.name = name;
        this.discount = discount;
        this.conditions = conditions;
        this.deliveryMode = deliveryMode;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    /**
     * The available times of an OrderSlotsDTO, in order; empty when there are none.
     */
    public static List<SlotTimeValueDTO> getFromOrderSlots(OrderSlotsDTO orderSlots) {
        // A fresh list is returned on every path and never null, so callers can iterate it without
        // checks.
        List<SlotTimeValueDTO> values = new ArrayList<>();
        // Returns empty when the answer is null, when it is not marked available, or when its slot
        // list is null; for example, available false with ten slots still yields an empty list.
        if (orderSlots == null || !orderSlots.isAvailable() || orderSlots.getSlots() == null) {
            return values;
        }
        for (SlotTimeValueDTO value : orderSlots.getSlots()) {
            // Entries that are null or have no time are dropped; kept entries are the same
            // objects, not copies, so editing them also changes orderSlots.
            if (value != null && value.getTime() != null) {
                values.add(value);
            }
        }
        return values;
    }
}
