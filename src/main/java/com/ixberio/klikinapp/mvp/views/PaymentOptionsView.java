/*
 * Declares the payment options screen. It shows total and selected kliks with their currency
 * value, the subtotal, tip and total, and share options. It also has a pay button toggle and
 * routes to card selection, payment, a web view, or a confirmation by transaction id.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.PaymentDTO;

public interface PaymentOptionsView extends View {

    void setToolbar();

    void setTotalKliks(int totalKliks);

    void hideKliksLayout();

    void setSelectedKliks(int selectedKliks);

    void setKliksValue(float value, String currencyCode);

    void setSubtotal(float subtotal, String currencyCode);

    void setTotal(float total, String currencyCode);

    void showPaymentCardSelectionScreen();

    void showPaymentScreen();

    void showWebView(PaymentDTO payment);

    void showPaymentConfirmation(String transactionId);

    void showTipLayout(String currencyCode);

    void enablePayButton(boolean enable);

    void setTipValue(float tip, String currencyCode);

    void showShareOptions();

    void hideShareOptions();
}
