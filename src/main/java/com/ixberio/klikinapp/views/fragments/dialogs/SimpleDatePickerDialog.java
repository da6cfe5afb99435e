/*
 * A date picker that opens on the date given to setSelectedDate, or on today, and blocks days
 * after today. Both setters must run before onCreateDialog, since the fields are read only there.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * Simple date picker: starts at the given date (or today), allows no future date and
 * tells the OnDateSetListener it is given.
 */
public class SimpleDatePickerDialog extends DialogFragment {

    private DatePickerDialog.OnDateSetListener mListener;
    private Date mSelectedDate;

    public SimpleDatePickerDialog() {
    }

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener listener) {
        mListener = listener;
    }

    public void setSelectedDate(Date selectedDate) {
        mSelectedDate = selectedDate;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Calendar.getInstance starts at the current time, which stays when no date was set.
        Calendar calendar = Calendar.getInstance();
        if (mSelectedDate != null) {
            calendar.setTime(mSelectedDate);
        }
        // Calendar.MONTH is zero-based, the same as DatePickerDialog expects, so it is passed as
        // is.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), mListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The picker's maximum is the current moment, so future days cannot be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        return dialog;
    }
}
