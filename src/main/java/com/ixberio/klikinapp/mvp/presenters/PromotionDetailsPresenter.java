/*
 * The view must be attached before setPromotion, which fills it and shows the redeem button only
 * for a non-null promotion. requestCoupon needs both that promotion and a customer in
 * IxberioSession, and the returned coupon goes to the use-now dialog. From there, redeem opens the
 * confirmation with the coupon's code and storeCoupon shows the stored-coupon dialog.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.promotions.RequestCouponUsecase;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.PromotionDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import javax.inject.Inject;

/**
 * A promotion's details: shows its data and, when redeemed, asks the backend for a coupon the
 * customer can use now (confirmation screen) or keep in their coupons.
 */
public class PromotionDetailsPresenter extends BasePresenter {

    private final RequestCouponUsecase mRequestCouponUsecase;
    private PromotionDetailsView mView;
    private PromotionDTO mPromotion;

    @Inject
    public PromotionDetailsPresenter(RequestCouponUsecase requestCouponUsecase) {
        mRequestCouponUsecase = requestCouponUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (PromotionDetailsView) view;
    }

    public void setPromotion(PromotionDTO promotion) {
        mPromotion = promotion;
        if (promotion == null) {
            mView.hideRedeemButton();
            return;
        }
        mView.setName(promotion.getTitle());
        mView.setDescription(promotion.getDescription());
        // A promotion without a first photo passes a null image URL.
        mView.setImage(promotion.getFirstPhoto() != null ? promotion.getFirstPhoto().getUrl() : null);
        if (!ValidationUtils.isEmpty(promotion.getConditions())) {
            mView.showConditions(promotion.getConditions());
        }
        mView.showRedeemButton();
    }

    public void requestCoupon() {
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        // Without a promotion or a session customer no request is made and the generic error is
        // shown.
        if (mPromotion == null || customer == null) {
            mView.showErrorDialog(R.string.error_default);
            return;
        }
        mView.showProgress();
        mSubscription = mRequestCouponUsecase.execute(mPromotion.getId(), customer.getId())
                .subscribe(coupon -> {
                    mView.hideProgress();
                    // The coupon is given the current promotion when the backend omits it, so
                    // later screens can read it from the coupon.
                    if (coupon.getPromotion() == null) {
                        coupon.setPromotion(mPromotion);
                    }
                    mView.showUseNowDialog(coupon);
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.error_default);
                });
    }

    public void redeem(CouponDTO coupon) {
        // The coupon's own code is passed separately to the confirmation screen.
        mView.showConfirmationScreen(coupon, coupon.getCode());
    }

    public void storeCoupon() {
        mView.showStoredCouponDialog();
    }
}
