/*
 * Holds the payment while the user picks how to pay: it titles the toolbar with the commerce name,
 * hands the payment to the QR screen, or takes a price and comment and opens the payment options.
 * The view must be attached before setPayment, which uses it. setPayment must run before the other
 * methods, which write to or pass on the stored payment.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.views.PaymentTypeView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

public class PaymentTypePresenter extends BasePresenter {

    private PaymentTypeView mView;
    private PaymentDTO mPayment;

    @Inject
    public PaymentTypePresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (PaymentTypeView) view;
    }

    public void setPayment(PaymentDTO payment) {
        mPayment = payment != null ? payment : new PaymentDTO();
        // A payment without a commerce leaves the toolbar subtitle null.
        String commerceName = mPayment.getCommerce() != null ? mPayment.getCommerce().getName() : null;
        mView.setToolbar(IxberioApplication.getContext().getString(R.string.payment_method_payment), commerceName);
    }

    public void showQrReader() {
        mView.showQrScreen(mPayment);
    }

    public void updateBill(float price, String comment) {
        mPayment.setAmount(price);
        mPayment.setComment(comment);
        mView.showPaymentOptionsScreen(mPayment);
    }
}
