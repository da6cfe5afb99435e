/*
 * Asks PromotionsRepository about discount-code availability for a commerce and returns the
 * Boolean answer on the Android main thread after subscribing on io.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repositories.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckDiscountCodesAvailabilityUsecase {

    private final PromotionsRepository mPromotionsRepository;

    @Inject
    public CheckDiscountCodesAvailabilityUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    /**
     * Only the commerce id is sent; no customer is involved in this check.
     */
    public Observable<Boolean> execute(String commerceId) {
        return mPromotionsRepository.checkDiscountCodesAvailability(commerceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
