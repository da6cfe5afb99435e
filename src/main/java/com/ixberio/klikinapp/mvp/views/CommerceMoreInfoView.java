/*
 * Declares a secondary info screen for a commerce: toolbar, description, features, and show or
 * hide pairs for web, phone, Twitter and Facebook.
 */
package com.ixberio.klikinapp.mvp.views;

import java.util.List;

public interface CommerceMoreInfoView extends View {

    void setToolbar(String title, String subtitle);

    void showDescription(String description);

    void showWeb();

    void hideWeb();

    void showPhone(String phone);

    void hidePhone();

    void showTwitter();

    void hideTwitter();

    void showFacebook();

    void hideFacebook();

    void showFeatures(List<String> features);
}
