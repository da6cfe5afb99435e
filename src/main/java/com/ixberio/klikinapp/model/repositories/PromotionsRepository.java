/*
 * Forwards promotion, discount, coupon and reward calls to the injected IxberioApi. The check-in
 * and order promotion lookups first turn an empty customer id into null. requestCoupon builds its
 * CouponDTO body from its two ids, and redeemReward reorders its arguments for the API.
 */
package com.ixberio.klikinapp.model.repositories;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderDiscountDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.rest.IxberioApi;

import java.util.List;

import rx.Observable;

public class PromotionsRepository {

    private final IxberioApi mApi;

    public PromotionsRepository(IxberioApi api) {
        mApi = api;
    }

    public Observable<List<PromotionDTO>> getPromotions(String commerceId) {
        return mApi.getPromotions(commerceId);
    }

    public Observable<PromotionDTO> getCheckinPromotion(String commerceId, String customerId) {
        // A null or empty customerId is sent as null, so both reach the API the same way;
        // getOrderPromotions below does the same.
        return mApi.getCheckinPromotion(commerceId, emptyToNull(customerId));
    }

    public Observable<List<PromotionDTO>> getOrderPromotions(String commerceId, String customerId) {
        return mApi.getOrderPromotions(commerceId, emptyToNull(customerId));
    }

    /**
     * Sends the whole order and returns the API's list of OrderDiscountDTO unchanged.
     */
    public Observable<List<OrderDiscountDTO>> getOrderPromotionDiscounts(OrderDTO order) {
        return mApi.getOrderPromotionDiscounts(order);
    }

    public Observable<Boolean> checkDiscountCodesAvailability(String commerceId) {
        return mApi.checkDiscountCodesAvailability(commerceId);
    }

    /**
     * The commerce id and code are forwarded as given; the answer is a single OrderDiscountDTO.
     */
    public Observable<OrderDiscountDTO> verifyDiscountCode(String commerceId, String code) {
        return mApi.verifyDiscountCode(commerceId, code);
    }

    public Observable<List<CouponDTO>> getCoupons(String customerId) {
        return mApi.getCoupons(customerId);
    }

    public Observable<CouponDTO> requestCoupon(String promotionId, String customerId) {
        // Only promotionId and customerId are set on the new coupon; customerId is also passed
        // separately as the first argument of the API call.
        CouponDTO coupon = new CouponDTO();
        coupon.setPromotionId(promotionId);
        coupon.setCustomerId(customerId);
        return mApi.requestCoupon(customerId, coupon);
    }

    public Observable<BalanceDTO> redeemReward(String promotionId, String customerId) {
        // Argument order flips: this method takes promotionId first, but the API call gets
        // customerId first.
        return mApi.redeemReward(customerId, promotionId);
    }

    /**
     * The same rule as in CommercesRepository: null and an empty string both become null.
     */
    private static String emptyToNull(String value) {
        return value == null || value.isEmpty() ? null : value;
    }
}
