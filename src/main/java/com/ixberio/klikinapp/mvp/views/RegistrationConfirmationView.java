/*
 * Declares home navigation, a date picker with date updates, and a create-customer error.
 */
package com.ixberio.klikinapp.mvp.views;

public interface RegistrationConfirmationView extends View {

    void showHomeScreen();

    void updateDate(String newDate);

    void showDatePickerDialog();

    void showCreateCustomerError();
}
