/*
 * Declares an external commerce details screen with a toolbar and string fields from name to
 * price. It also has a booking button that leads to a booking screen, and a call to hide the main
 * separator.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;

public interface ExternalCommerceDetailsView extends View {

    void setToolbar(String title, String subtitle);

    void setName(String name);

    void setType(String type);

    void showBookingButton();

    void showBookingScreen(CommerceDTO commerce);

    void setAddress(String address);

    void setPhone(String phone);

    void setEmail(String email);

    void setWeb(String web);

    void setPrice(String price);

    void hideMainSeparator();
}
