/*
 * Fills the details screen of a commerce from its name, short description, address and contact
 * data, and shows the booking button. The price is always cleared. showBooking passes the commerce
 * stored by setCurrentCommerce to the booking screen, so setCurrentCommerce must run first.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.views.ExternalCommerceDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import javax.inject.Inject;

public class ExternalCommerceDetailsPresenter extends BasePresenter {

    private ExternalCommerceDetailsView mView;
    private CommerceDTO mCommerce;

    @Inject
    public ExternalCommerceDetailsPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (ExternalCommerceDetailsView) view;
    }

    public void setCurrentCommerce(CommerceDTO commerce) {
        mCommerce = commerce;

        String address = null;
        if (commerce.getAddress() != null) {
            // Built as "street - city", and used both as the toolbar subtitle and as the address
            // line.
            address = commerce.getAddress().getStreet() + " - " + commerce.getAddress().getCity();
        }
        mView.setToolbar(commerce.getName(), address);
        mView.setName(commerce.getName());
        mView.setType(commerce.getShortDescription());
        mView.setPrice(null);
        if (ValidationUtils.isEmpty(commerce.getShortDescription())) {
            // The separator is hidden only when there is no short description; nothing here shows
            // it again.
            mView.hideMainSeparator();
        }
        mView.setAddress(address);
        if (commerce.getContact() != null) {
            mView.setPhone(commerce.getContact().getPhone());
            mView.setEmail(commerce.getContact().getEmail());
            mView.setWeb(commerce.getContact().getWeb());
        } else {
            // Without a contact block, phone, email and web are all cleared.
            mView.setPhone(null);
            mView.setEmail(null);
            mView.setWeb(null);
        }
        mView.showBookingButton();
    }

    public void showBooking() {
        mView.showBookingScreen(mCommerce);
    }
}
