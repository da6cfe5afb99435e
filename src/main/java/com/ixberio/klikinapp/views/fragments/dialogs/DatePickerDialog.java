/*
 * Wraps the platform date picker dialog: newInstance stores the start date as epoch milliseconds,
 * onCreateDialog opens the picker on that day with a maximum of the current time, and onDateSet
 * turns the chosen day into a Date for the listener.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Date picker (e.g. the birth date). Starts at the given date, allows none after today and
 * hands the chosen date to the activity (PARENT_TYPE_ACTIVITY) or to the target fragment
 * (PARENT_TYPE_FRAGMENT) through DatePickedListener.
 */
public class DatePickerDialog extends DialogFragment implements android.app.DatePickerDialog.OnDateSetListener {

    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    private static final String ARG_TYPE = "type";
    private static final String ARG_DATE = "date";

    public interface DatePickedListener {
        void onDateSelected(Date date);
    }

    public static DatePickerDialog newInstance(int type, Date date) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        // A null date starts the picker on the current day.
        args.putLong(ARG_DATE, date != null ? date.getTime() : System.currentTimeMillis());
        DatePickerDialog fragment = new DatePickerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getArguments().getLong(ARG_DATE, System.currentTimeMillis()));
        // Calendar months are zero-based like the picker's, so they pass straight through.
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(getActivity(), this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The limit is read when the dialog is built.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Month is zero-based in both APIs; e.g. (1990, 4, 15) gives 15 May 1990 at midnight in
        // the device's time zone.
        Date date = new GregorianCalendar(year, month, dayOfMonth).getTime();
        DatePickedListener listener = null;
        // Any type other than 1 goes to the activity, and a host without DatePickedListener is
        // skipped silently instead of throwing.
        if (getArguments().getInt(ARG_TYPE) == PARENT_TYPE_FRAGMENT) {
            if (getTargetFragment() instanceof DatePickedListener) {
                listener = (DatePickedListener) getTargetFragment();
            }
        } else if (getActivity() instanceof DatePickedListener) {
            listener = (DatePickedListener) getActivity();
        }
        if (listener != null) {
            listener.onDateSelected(date);
        }
    }
}
