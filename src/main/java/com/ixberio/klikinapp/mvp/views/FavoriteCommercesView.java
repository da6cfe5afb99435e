/*
 * Declares one navigation call: to registration confirmation, with an email, a media flag and a
 * commerce.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;

public interface FavoriteCommercesView extends View {

    void showRegistrationConfirmationScreen(String email, boolean media, CommerceDTO commerce);
}
