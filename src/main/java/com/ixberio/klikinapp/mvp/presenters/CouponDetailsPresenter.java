/*
 * setCoupon stores the coupon and fills the title, description and image from its promotion. It
 * then loads the commerce by id to add its name. redeem reads the stored coupon, so it works only
 * after setCoupon received a non-null coupon.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.CouponDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import javax.inject.Inject;

/**
 * A customer's coupon: promotion, commerce and image; redeeming it shows the
 * confirmation screen with its code.
 */
public class CouponDetailsPresenter extends BasePresenter {

    private final GetCommerceUsecase mGetCommerceUsecase;
    private CouponDetailsView mView;
    private CouponDTO mCoupon;

    @Inject
    public CouponDetailsPresenter(GetCommerceUsecase getCommerceUsecase) {
        mGetCommerceUsecase = getCommerceUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (CouponDetailsView) view;
    }

    public void setCoupon(CouponDTO coupon) {
        mCoupon = coupon;
        // A null coupon is stored as null, nothing is shown, and redeem then does nothing.
        if (coupon == null) {
            return;
        }
        PromotionDTO promotion = coupon.getPromotion();
        if (promotion != null) {
            mView.setTitle(promotion.getTitle());
            mView.setDescription(promotion.getDescription());
            // With no first photo the view gets a null image URL.
            mView.setImage(promotion.getFirstPhoto() != null ? promotion.getFirstPhoto().getUrl() : null);
        }
        // Uses the coupon's own commerce id, then the promotion's, otherwise null.
        String commerceId = coupon.getCommerceId() != null ? coupon.getCommerceId()
                : promotion != null ? promotion.getCommerceId() : null;
        // An empty or null id skips the lookup, so no commerce name is shown.
        if (!ValidationUtils.isEmpty(commerceId)) {
            mView.showProgress();
            mSubscription = mGetCommerceUsecase.execute(commerceId).subscribe(commerce -> {
                mView.hideProgress();
                if (commerce != null) {
                    mView.setCommerce(commerce.getName());
                }
            }, error -> mView.hideProgress());
        }
    }

    public void redeem() {
        if (mCoupon != null) {
            mView.showConfirmationScreen(mCoupon, mCoupon.getCode());
        }
    }
}
