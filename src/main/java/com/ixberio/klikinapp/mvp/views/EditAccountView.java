/*
 * Declares an account form filled field by field as strings, a confirmation dialog to show and
 * close, and a route home.
 */
package com.ixberio.klikinapp.mvp.views;

public interface EditAccountView extends View {

    void setName(String name);

    void setLastName(String lastName);

    void setBirthDate(String birthDate);

    void setPhone(String phone);

    void setGender(String gender);

    void setEmail(String email);

    void showConfirmationDialog();

    void closeConfirmationDialog();

    void showHomeScreen();
}
