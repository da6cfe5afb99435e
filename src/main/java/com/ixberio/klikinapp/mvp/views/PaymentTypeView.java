/*
 * Declares a payment type screen: toolbar, price dialog, and routes to a QR screen or payment
 * options.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.PaymentDTO;

public interface PaymentTypeView extends View {

    void showPriceDialog();

    void showQrScreen(PaymentDTO payment);

    void setToolbar(String title, String name);

    void showPaymentOptionsScreen(PaymentDTO payment);
}
