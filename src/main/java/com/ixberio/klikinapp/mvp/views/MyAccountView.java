/*
 * Declares the account screen. Name, birth date, phone and gender can each be shown or hidden,
 * while email has no hide call. It also covers a complete-your-data message, editing a
 * CustomerDTO, login, and the current preference.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CustomerDTO;

public interface MyAccountView extends View {

    void showName(String name);

    void hideName();

    void showEmail(String email);

    void showBirthDate(String birthDate);

    void hideBirthDate();

    void showPhone(String phone);

    void hidePhone();

    void showGender(String gender);

    void hideGender();

    void showCompleteYourDataMessages(String message);

    void hideCompleteYourDataMessages();

    void showEditProfileScreen(CustomerDTO customerDTO);

    void showLoginScreen();

    void displayCurrentPreference(String preference);
}
