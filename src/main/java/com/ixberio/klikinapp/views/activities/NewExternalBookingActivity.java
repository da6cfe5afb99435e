/*
 * Lets the user pick a day and then a time for a booking, and holds both in one Calendar that
 * starts as null. The time picker refuses to open until a day has been chosen. getBookingDate
 * gives a date only once both the day and the time are set, and isBookable refuses any moment
 * already past.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A booking request to a commerce outside the app: a future day and time, name, phone and
 * comments. The stored request leads to ExternalBookingSuccessActivity (request code 0), whose OK
 * closes this screen with OK.
 */
public class NewExternalBookingActivity extends BookingRequestActivity {

    /**
     * Null until the first day is picked; seconds and milliseconds are zeroed then, so the booking
     * falls on a whole minute.
     */
    private Calendar mDate;
    /**
     * Set only by setTime, so the clock time a fresh Calendar starts with never counts as a chosen
     * time.
     */
    private boolean mTimeSet;

    public static Intent newIntent(Context context, CommerceDTO commerce) {
        Intent intent = new Intent(context, NewExternalBookingActivity.class);
        intent.putExtra(COMMERCE_EXTRA, new Gson().toJson(commerce));
        return intent;
    }

    @Override
    void onDayClicked() {
        Calendar today = Calendar.getInstance();
        Calendar shown = mDate != null ? mDate : today;
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> setDay(year, month, dayOfMonth),
                shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        // The minimum is one second before now, so today itself stays in the allowed range.
        dialog.getDatePicker().setMinDate(today.getTimeInMillis() - 1000);
        dialog.show();
    }

    /** The day of the booking (month from 0, as Calendar counts). */
    public void setDay(int year, int month, int dayOfMonth) {
        if (mDate == null) {
            mDate = Calendar.getInstance();
            mDate.set(Calendar.SECOND, 0);
            mDate.set(Calendar.MILLISECOND, 0);
        }
        // Only year, month and day change here, so a time chosen earlier is kept and the date
        // stays complete.
        mDate.set(year, month, dayOfMonth);
        mDayTextView.setText(new SimpleDateFormat(getString(R.string.service_details_day_format), Locale.getDefault())
                .format(mDate.getTime()));
    }

    @Override
    void onTimeClicked() {
        if (mDate == null) {
            showErrorDialog(R.string.new_booking_date_error);
            return;
        }
        // The final true asks for a 24-hour picker. It opens on the Calendar's hour and minute,
        // which on a first visit are the clock time when the day was picked.
        new TimePickerDialog(this, (view, hourOfDay, minute) -> setTime(hourOfDay, minute),
                mDate.get(Calendar.HOUR_OF_DAY), mDate.get(Calendar.MINUTE), true).show();
    }

    /** The time of the booking on the chosen day. */
    public void setTime(int hourOfDay, int minute) {
        if (mDate == null) {
            return;
        }
        mDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
        mDate.set(Calendar.MINUTE, minute);
        mTimeSet = true;
        mTimeTextView.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(mDate.getTime()));
    }

    @Override
    Date getBookingDate() {
        return mDate == null || !mTimeSet ? null : mDate.getTime();
    }

    @Override
    boolean isBookable(Date date) {
        // The check uses the time of submission: today at 09:00, submitted at 10:15, is refused
        // with an error dialog.
        if (date.before(new Date())) {
            showErrorDialog(R.string.new_booking_past_date_error);
            return false;
        }
        return true;
    }

    @Override
    Intent getSuccessIntent(BookingDTO created) {
        return ExternalBookingSuccessActivity.newIntent(this, created);
    }
}
