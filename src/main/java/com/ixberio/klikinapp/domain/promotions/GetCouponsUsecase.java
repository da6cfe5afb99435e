/*
 * Lists a customer's coupons from PromotionsRepository as an Observable of CouponDTO lists,
 * subscribed on the io scheduler and observed on the Android main thread.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.repositories.PromotionsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCouponsUsecase {

    private final PromotionsRepository mPromotionsRepository;

    @Inject
    public GetCouponsUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    /**
     * The lookup is keyed by customer only, and the list is passed on without sorting or
     * filtering.
     */
    public Observable<List<CouponDTO>> execute(String customerId) {
        return mPromotionsRepository.getCoupons(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
