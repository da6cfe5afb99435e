/*
 * Helpers for the account tests on top of HomeSupport. They read the open dialog's text or a
 * field's error, fetch the session customer from the backend through GetCustomerUsecase, format a
 * birth date as dd/MM/yyyy, and set a date through the picker that a field opens.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Looper;

import com.google.android.material.textfield.TextInputLayout;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;

import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.robolectric.Shadows.shadowOf;

/** Steps of the account tests (main seed). */
abstract class AccountSupport extends HomeSupport {

    static String dialogText() {
        return screenText(dialog().getWindow().getDecorView());
    }

    static CharSequence error(Activity activity, int layout) {
        return ((TextInputLayout) activity.findViewById(layout)).getError();
    }

    /** The session user's customer as the backend has it,. */
    static CustomerDTO saved() {
        return get(new GetCustomerUsecase(component().customersRepository()).execute(IxberioSession.getInstance().getId()));
    }

    static String day(CustomerDTO customer) {
        // Formatted in the default zone, so the day shown can differ from a UTC rendering of the
        // same instant.
        return new SimpleDateFormat("dd/MM/yyyy").format(customer.getBirthDate());
    }

    static void pickDate(Activity activity, int field, int year, int month, int day) {
        click(activity, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // month is zero-based, as DatePickerDialog expects.
        picker.updateDate(year, month, day);
        picker.getButton(BUTTON_POSITIVE).performClick();
        // Runs the work the confirm click posted to the main looper before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
