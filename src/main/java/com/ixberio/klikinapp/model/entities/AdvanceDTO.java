package com.ixberio.klikinapp.model.entities;

/**
 * How far in advance an order or booking may be placed: at least min, at most max ahead of now.
 */
public class AdvanceDTO {

    private DurationDTO min;
    private DurationDTO max;

    public AdvanceDTO() {
    }

    public DurationDTO getMin() {
        return min;
    }

    public void setMin(DurationDTO min) {
        this.min = min;
    }

    public DurationDTO getMax() {
        return max;
    }

    public void setMax(DurationDTO max) {
        this.max = max;
    }
}
