/*
 * Requests a coupon for a promotion and customer from PromotionsRepository and returns the
 * CouponDTO on the Android main thread after subscribing on the io scheduler.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.repositories.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RequestCouponUsecase {

    private final PromotionsRepository mPromotionsRepository;

    @Inject
    public RequestCouponUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    /**
     * Arguments are forwarded unchanged; this class adds only scheduling to the repository stream.
     */
    public Observable<CouponDTO> execute(String promotionId, String customerId) {
        return mPromotionsRepository.requestCoupon(promotionId, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
