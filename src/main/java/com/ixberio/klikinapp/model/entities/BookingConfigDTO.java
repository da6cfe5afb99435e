/*
 * Mutable bean for a commerce's booking settings; each field has a getter and a setter, and
 * nothing is checked or derived.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * Booking settings of a commerce: opening slots and how far in advance one may book.
 */
public class BookingConfigDTO {

    private String commerceId;
    /**
     * A primitive, so an unset value reads false.
     */
    private boolean active;
    private String currency;
    /**
     * Kept as raw text; nothing here parses it.
     */
    private String timezone;
    /**
     * getSlots returns this same list rather than a copy, and the list is null until set.
     */
    private List<SlotDTO> slots;
    /**
     * May be null; nothing here supplies a default.
     */
    private AdvanceDTO advance;

    public BookingConfigDTO() {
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
}
