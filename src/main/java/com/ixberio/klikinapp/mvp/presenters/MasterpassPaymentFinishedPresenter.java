/*
 * Keeps whether the payment was confirmed, shows the matching confirmation or cancellation, and
 * passes that flag to the view's end method on close.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.mvp.views.MasterpassPaymentFinishedView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

/**
 * Result of a masterpass payment: OK restarts the app at the splash, an error returns.
 */
public class MasterpassPaymentFinishedPresenter extends BasePresenter {

    private MasterpassPaymentFinishedView mView;
    private boolean mPaymentConfirmed;

    @Inject
    public MasterpassPaymentFinishedPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (MasterpassPaymentFinishedView) view;
    }

    /**
     * Must come after attachView, since it updates the view right away.
     */
    public void setPaymentConfirmed(boolean paymentConfirmed) {
        mPaymentConfirmed = paymentConfirmed;
        if (paymentConfirmed) {
            mView.showConfirmation();
        } else {
            mView.showCancellation();
        }
    }

    public void onClosePressed() {
        // Passes the stored result so the view can decide where to go; before setPaymentConfirmed
        // is called, the flag is false.
        mView.end(mPaymentConfirmed);
    }
}
