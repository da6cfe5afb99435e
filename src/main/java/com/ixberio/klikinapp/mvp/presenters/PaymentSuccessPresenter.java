/*
 * Shows how many kliks a payment earned by asking GetBalanceUseCase for the balance tied to the
 * payment id. The view must be attached before getPoints runs.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.mvp.views.PaymentSuccessView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

public class PaymentSuccessPresenter extends BasePresenter {

    private final GetBalanceUseCase mGetBalanceUseCase;
    private PaymentSuccessView mView;
    private OrderDTO mOrder;

    @Inject
    public PaymentSuccessPresenter(GetBalanceUseCase getBalanceUseCase) {
        mGetBalanceUseCase = getBalanceUseCase;
    }

    @Override
    public void attachView(View view) {
        mView = (PaymentSuccessView) view;
    }

    public void setOrder(OrderDTO order) {
        mOrder = order;
    }

    /**
     * Shows the kliks the payment earned (payment id; for an order, the order's payment).
     */
    public void getPoints(String paymentId) {
        // Without a payment id there is nothing to look up, so the kliks area is hidden at once.
        if (paymentId == null || paymentId.isEmpty()) {
            mView.hideKliks();
            return;
        }
        mSubscription = mGetBalanceUseCase.executeByPayment(paymentId)
                .subscribe(balance -> {
                    // Only a positive point count is shown; a null balance, zero points or a
                    // failed request all hide the kliks.
                    if (balance != null && balance.getPoints() > 0) {
                        mView.showKliks(balance.getPoints());
                    } else {
                        mView.hideKliks();
                    }
                }, error -> mView.hideKliks());
    }
}
