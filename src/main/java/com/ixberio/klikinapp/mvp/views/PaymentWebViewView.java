/*
 * Declares a payment page loaded by URL that ends in either a not-paid message or a confirmation
 * carrying the payment id, order and config.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;

public interface PaymentWebViewView extends View {

    void loadPaymentPage(String url);

    void showNotPaidMessage();

    void showPaymentConfirmation(String paymentId, OrderDTO order, OrderConfigDTO orderConfig);
}
