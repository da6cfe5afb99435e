/*
 * Drives the card gateway page for a payment: setPayment stores the payment, order and order
 * config and loads the page, and verifyPayment later asks VerifyPaymentUsecase for the payment's
 * status. A paid result replaces the stored payment and opens the confirmation with the order and
 * config kept from setPayment; any other result shows a not-paid message. The view must be
 * attached before setPayment.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.payments.VerifyPaymentUsecase;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.rest.RestClient;
import com.ixberio.klikinapp.mvp.views.PaymentWebViewView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

/**
 * Opens the card gateway page of a pending payment and asks the backend whether the gateway
 * has paid it.
 */
public class PaymentWebViewPresenter extends BasePresenter {

    private final VerifyPaymentUsecase mVerifyPaymentUsecase;
    private PaymentWebViewView mView;
    private PaymentDTO mPayment;
    private OrderDTO mOrder;
    private OrderConfigDTO mOrderConfig;
    private boolean mVerifying;

    @Inject
    public PaymentWebViewPresenter(VerifyPaymentUsecase verifyPaymentUsecase) {
        mVerifyPaymentUsecase = verifyPaymentUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (PaymentWebViewView) view;
    }

    public void setPayment(PaymentDTO payment, OrderDTO order, OrderConfigDTO orderConfig) {
        mPayment = payment;
        mOrder = order;
        mOrderConfig = orderConfig;
        // Without a payment or a gateway address no page is loaded, so getPageUrl is not called
        // with null from here.
        if (mPayment != null && mPayment.getPaymentUrl() != null) {
            mView.loadPaymentPage(getPageUrl(mPayment.getPaymentUrl()));
        }
    }

    /** The gateway page address; a relative one is taken from the backend's address. */
    static String getPageUrl(String paymentUrl) {
        if (paymentUrl.startsWith("http://") || paymentUrl.startsWith("https://")) {
            return paymentUrl;
        }
        // The slash handling joins both forms alike: base "B/" with "pay/7" and base "B" with
        // "/pay/7" both give "B/pay/7".
        String base = RestClient.getBaseUrl();
        if (!base.endsWith("/")) {
            base += "/";
        }
        return base + (paymentUrl.startsWith("/") ? paymentUrl.substring(1) : paymentUrl);
    }

    public void verifyPayment() {
        // mVerifying blocks a second request while one is running; both callbacks clear it so
        // verification can be retried.
        if (mPayment == null || mVerifying) {
            return;
        }
        mVerifying = true;
        mView.showProgress();
        mSubscription = mVerifyPaymentUsecase.execute(mPayment.getId())
                .subscribe(payment -> {
                    mVerifying = false;
                    mView.hideProgress();
                    // Only the status "PAID" counts; a null payment or any other status is
                    // reported as not paid.
                    if (payment != null && "PAID".equals(payment.getStatus())) {
                        mPayment = payment;
                        mView.showPaymentConfirmation(payment.getId(), mOrder, mOrderConfig);
                    } else {
                        mView.showNotPaidMessage();
                    }
                }, error -> {
                    mVerifying = false;
                    mView.hideProgress();
                    mView.showErrorDialog(HttpErrorMessage.of(error));
                });
    }
}
