/*
 * Declares a coupon list, its empty message, and opening the details of one coupon.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CouponDTO;

import java.util.List;

public interface MyCouponsView extends View {

    void showCoupons(List<CouponDTO> coupons);

    void showNoItemsMessage();

    void showCouponDetails(CouponDTO coupon);
}
