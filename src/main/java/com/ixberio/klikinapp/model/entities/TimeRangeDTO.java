/*
 * Plain pair of start and end strings with getters and setters; nothing here parses them or checks
 * that start comes before end.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Opening range of a slot, times as "HH:mm".
 */
public class TimeRangeDTO {

    private String start;
    private String end;

    public TimeRangeDTO() {
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
