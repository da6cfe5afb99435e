package com.ixberio.klikinapp.model.constants;

import java.util.Calendar;
import java.util.Locale;

/**
 * A day of the week as the backend writes it ("MON", "TUE", ... "SUN"; full English names work too).
 */
public class Day {

    private final String mDayOfWeek;

    public Day(String dayOfWeek) {
        mDayOfWeek = dayOfWeek;
    }

    public String getDayOfWeek() {
        return mDayOfWeek;
    }

    /**
     * The java.util.Calendar DAY_OF_WEEK value of the day (Calendar.MONDAY...), -1 if unknown.
     */
    public int getDayValue() {
        if (mDayOfWeek == null || mDayOfWeek.trim().length() < 3) {
            return -1;
        }
        switch (mDayOfWeek.trim().substring(0, 3).toUpperCase(Locale.ROOT)) {
            case "MON":
                return Calendar.MONDAY;
            case "TUE":
                return Calendar.TUESDAY;
            case "WED":
                return Calendar.WEDNESDAY;
            case "THU":
                return Calendar.THURSDAY;
            case "FRI":
                return Calendar.FRIDAY;
            case "SAT":
                return Calendar.SATURDAY;
            case "SUN":
                return Calendar.SUNDAY;
            default:
                return -1;
        }
    }
}
