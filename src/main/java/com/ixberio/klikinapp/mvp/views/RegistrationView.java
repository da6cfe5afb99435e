/*
 * Declares registration feedback: show and hide pairs for email, password, repeat and mismatch
 * errors, and a terms error. It also has a button toggle, setDoubleLopd taking privacy and terms
 * URLs or setSingleLopd, and confirmation or favourites routes.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;

public interface RegistrationView extends View {

    void showEmailError();

    void hideEmailError();

    void showPasswordError();

    void hidePasswordError();

    void showRepeatPasswordError();

    void hideRepeatPasswordError();

    void showMatchPasswordsError();

    void hideMatchPasswordsError();

    void showTermsErrorMessage();

    void showConfirmationAccountScreen(CommerceDTO commerce);

    void showFavouriteCommerceScreen();

    void setButtonEnabled(boolean enabled);

    void setDoubleLopd(String privacyUrl, String termsUrl);

    void setSingleLopd();
}
