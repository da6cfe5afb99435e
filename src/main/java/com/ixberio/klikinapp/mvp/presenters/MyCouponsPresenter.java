/*
 * Loads the session customer's coupons when the screen is created and lists them. An empty message
 * appears instead when there is no customer id, no coupons or an error.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.MyCouponsView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

/**
 * The customer's coupons, asked of the backend; choosing one shows its details.
 */
public class MyCouponsPresenter extends BasePresenter {

    private final GetCouponsUsecase mGetCouponsUsecase;
    private MyCouponsView mView;

    @Inject
    public MyCouponsPresenter(GetCouponsUsecase getCouponsUsecase) {
        mGetCouponsUsecase = getCouponsUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (MyCouponsView) view;
    }

    @Override
    public void onCreate() {
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        // No request is made without a customer id, so the progress indicator never appears in
        // that case.
        if (customer == null || customer.getId() == null) {
            mView.showNoItemsMessage();
            return;
        }
        mView.showProgress();
        mSubscription = mGetCouponsUsecase.execute(customer.getId()).subscribe(coupons -> {
            mView.hideProgress();
            if (coupons == null || coupons.isEmpty()) {
                mView.showNoItemsMessage();
            } else {
                mView.showCoupons(coupons);
            }
        }, error -> {
            // An error shows both the empty message and a generic error dialog, so the list area
            // is never left blank.
            mView.hideProgress();
            mView.showNoItemsMessage();
            mView.showErrorDialog(R.string.error_default);
        });
    }

    public void onCouponSelected(CouponDTO coupon) {
        mView.showCouponDetails(coupon);
    }
}
