/*
 * Plain data holder describing one recurring slot: a name, the days and time ranges when it
 * applies, an integer discount, a conditions text and the order types it covers. There is no
 * logic, and setters store the given lists by reference, so callers share them with this object.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * Weekly time slot of a commerce: days "MON".."SUN", time ranges, a discount percentage and
 * the order types ("DELIVERY", "TAKE_AWAY", "ON_SITE") it applies to.
 */
public class SlotDTO {

    private String name;
    /**
     * Day codes as strings; nothing here checks them against the seven allowed values or for
     * duplicates.
     */
    private List<String> daysOfWeek;
    private List<TimeRangeDTO> timeRanges;
    /**
     * Whole-number percentage, for example 15 for 15%; it is 0 when unset.
     */
    private int discount;
    private String conditions;
    /**
     * Order-type strings, the same values that OrderTypeChangedEvent carries; nothing here checks
     * them.
     */
    private List<String> deliveryModes;

    public SlotDTO() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getDaysOfWeek() {
        return daysOfWeek;
    }

    public void setDaysOfWeek(List<String> daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    public List<TimeRangeDTO> getTimeRanges() {
        return timeRanges;
    }

    public void setTimeRanges(List<TimeRangeDTO> timeRanges) {
        this.timeRanges = timeRanges;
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

    public List<String> getDeliveryModes() {
        return deliveryModes;
    }

    public void setDeliveryModes(List<String> deliveryModes) {
        this.deliveryModes = deliveryModes;
    }
}
