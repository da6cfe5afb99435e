/*
 * Declares scanner outcomes: a code error, a price dialog, or payment options for a PaymentDTO.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.PaymentDTO;

public interface PaymentScannerView extends View {

    void showCodeError();

    void showPriceDialog();

    void showPaymentOptionsScreen(PaymentDTO payment);
}
