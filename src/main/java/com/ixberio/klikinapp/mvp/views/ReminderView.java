/*
 * Declares an email error shown or hidden and a confirmation screen.
 */
package com.ixberio.klikinapp.mvp.views;

public interface ReminderView extends View {

    void showEmailError();

    void hideEmailError();

    void showConfirmationScreen();
}
