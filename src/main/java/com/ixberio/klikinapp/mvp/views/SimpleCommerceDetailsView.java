/*
 * Declares a reduced commerce details screen: toolbar, header, name and description. Phone,
 * opening hours, and social and web links each have show and hide calls. A catalogue button leads
 * to the catalogue screen.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;

public interface SimpleCommerceDetailsView extends View {

    void setToolbar(String commerceName, String subtitle);

    void setHeaderImage(CommerceDTO commerce);

    void showBasicInfo(String commerceName, String commerceDescription);

    void showPhone(String phone);

    void hidePhone();

    void showOpeningHours(String openingHours);

    void hideOpeningHours();

    void showTwitter();

    void hideTwitter();

    void showFacebook();

    void hideFacebook();

    void showWeb();

    void hideWeb();

    void showEmail();

    void hideEmail();

    void showInstagram();

    void hideInstagram();

    void showTripadvisor();

    void hideTripadvisor();

    /**
     * Unlike CommerceDetailsView.showCatalogueButton, this takes an int resource id.
     */
    void showCatalogueButton(int resId);

    void hideCatalogueButton();

    void showCatalogueScreen(CommerceDTO commerce, OrderConfigDTO orderConfig);
}
