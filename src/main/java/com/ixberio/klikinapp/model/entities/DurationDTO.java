package com.ixberio.klikinapp.model.entities;

import com.ixberio.klikinapp.R;
import java.util.Calendar;

/**
 * An amount of time: qty units, unit being "MINUTES", "HOURS" or "DAYS".
 */
public class DurationDTO {

    private int qty;
    private String unit;

    public DurationDTO() {
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * The java.util.Calendar field of the unit (MINUTE, HOUR_OF_DAY or DAY_OF_YEAR), -1 if unknown.
     */
    public int getParsedUnit() {
        if (unit == null) {
            return -1;
        }
        switch (unit) {
            case "MINUTES":
                return Calendar.MINUTE;
            case "HOURS":
                return Calendar.HOUR_OF_DAY;
            case "DAYS":
                return Calendar.DAY_OF_YEAR;
            default:
                return -1;
        }
    }

    /**
     * String resource with the word for the unit.
     */
    public int getLocaleUnit() {
        if (unit == null) {
            return R.string.constant_duration_minutes;
        }
        switch (unit) {
            case "HOURS":
                return R.string.constant_duration_hours;
            case "DAYS":
                return R.string.constant_duration_days;
            default:
                return R.string.constant_duration_minutes;
        }
    }

    /**
     * Length in minutes.
     */
    public int toMinutes() {
        switch (getParsedUnit()) {
            case Calendar.HOUR_OF_DAY:
                return qty * 60;
            case Calendar.DAY_OF_YEAR:
                return qty * 60 * 24;
            default:
                return qty;
        }
    }
}
