/*
 * Declares login calls: show and hide for email and password errors, and routes to home, reminder
 * and registration. It also has a terms dialog of Spanned text, a conditions dialog, and
 * email-keyed confirmation or favourite screens.
 */
package com.ixberio.klikinapp.mvp.views;

import android.text.Spanned;

import com.ixberio.klikinapp.model.entities.CommerceDTO;

public interface LoginView extends View {

    void showEmailError();

    void showPasswordError();

    void hideEmailError();

    void hidePasswordError();

    void showHomeScreen();

    void showReminderScreen();

    void showRegistrationScreen();

    void showConditionsDialog(Spanned termsText);

    void showLopdDialog(String privacyConditions, String useConditions);

    void showConfirmationAccountScreen(String email, CommerceDTO commerceDTO);

    void showFavouriteCommerceScreen(String email);
}
