package com.ixberio.klikinapp.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates of order and booking slots.
 */
public class DateUtils {

    private static final String[] SLOT_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm'Z'"
    };

    private final Context mContext;

    public DateUtils(Context context) {
        mContext = context;
    }

    /**
     * The instant of a slot time sent by the backend ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", UTC);
     * null if it cannot be read.
     */
    public Date timeSlotToDate(String time) {
        if (time == null) {
            return null;
        }
        for (String format : SLOT_FORMATS) {
            SimpleDateFormat parser = new SimpleDateFormat(format, Locale.ROOT);
            parser.setTimeZone(TimeZone.getTimeZone("UTC"));
            parser.setLenient(false);
            try {
                return parser.parse(time);
            } catch (ParseException e) {
                // try the next format
            }
        }
        return null;
    }

    /**
     * A slot date as text: "HH:mm" when it is today, "dd/MM/yyyy HH:mm" otherwise.
     */
    public String dateSlotToTimeString(Date date) {
        if (date == null) {
            return "";
        }
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        boolean isToday = day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
        String pattern = isToday ? "HH:mm" : "dd/MM/yyyy HH:mm";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
