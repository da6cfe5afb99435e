/*
 * Turns a scanned payment code into a payment ready for the options screen. The view must be
 * attached first, and setPayment must run before a code is read, because the lookup callback and
 * updateBill write into the stored payment. onCodeRead parses the code and asks GetCommerceUsecase
 * for the commerce. It then either moves straight to the options screen or shows the price dialog,
 * whose result comes back through updateBill.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.views.PaymentScannerView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

/**
 * Reads a payment code: "commerceId" or "commerceId:amount". The commerce is looked up on the
 * backend and becomes the payment's commerce; without an amount the bill is asked for.
 */
public class PaymentScannerPresenter extends BasePresenter {

    private final GetCommerceUsecase mGetCommerceUsecase;
    private PaymentScannerView mView;
    private PaymentDTO mPayment;

    @Inject
    public PaymentScannerPresenter(GetCommerceUsecase getCommerceUsecase) {
        mGetCommerceUsecase = getCommerceUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (PaymentScannerView) view;
    }

    public void setPayment(PaymentDTO payment) {
        mPayment = payment != null ? payment : new PaymentDTO();
    }

    public void onCodeRead(String code) {
        // Null reads as an empty code, which fails the commerce id check below. Splitting on the
        // colon drops trailing empty parts, so "abc:" gives just ["abc"] and an amount of 0.
        String text = code == null ? "" : code.trim();
        String[] parts = text.split(":");
        String commerceId = parts[0].trim();
        float amount = 0;
        if (parts.length > 1) {
            try {
                // A comma is accepted as the decimal mark, so "abc:12,5" gives 12.5. Unparsable
                // text becomes -1 so that the check below rejects it.
                amount = Float.parseFloat(parts[1].trim().replace(',', '.'));
            } catch (NumberFormatException e) {
                amount = -1;
            }
        }
        // Rejects ":5" (empty id), negative or unparsable amounts, and codes with a second colon
        // such as "a:1:2".
        if (commerceId.isEmpty() || amount < 0 || parts.length > 2) {
            mView.showCodeError();
            return;
        }

        // Copied into a final local so the lambda can capture it.
        final float billAmount = amount;
        mView.showProgress();
        mSubscription = mGetCommerceUsecase.execute(commerceId)
                .subscribe(commerce -> {
                    mView.hideProgress();
                    if (commerce == null) {
                        mView.showCodeError();
                        return;
                    }
                    mPayment.setCommerce(new CommerceRequestDTO(commerce));
                    mPayment.setCommerceId(commerce.getId());
                    // The commerce's currency is used only when the payment has none yet.
                    if (mPayment.getCurrency() == null && commerce.getPaymentsConfig() != null) {
                        mPayment.setCurrency(commerce.getPaymentsConfig().getCurrency());
                    }
                    // An amount of 0, from a code without one or from "abc:0", sends the user to
                    // enter the bill instead.
                    if (billAmount > 0) {
                        mPayment.setAmount(billAmount);
                        mView.showPaymentOptionsScreen(mPayment);
                    } else {
                        mView.showPriceDialog();
                    }
                }, error -> {
                    mView.hideProgress();
                    mView.showCodeError();
                });
    }

    public void updateBill(float price, String comment) {
        mPayment.setAmount(price);
        mPayment.setComment(comment);
        mView.showPaymentOptionsScreen(mPayment);
    }
}
