/*
 * Sends a commerce id and a discount code to PromotionsRepository and returns the repository's
 * OrderDiscountDTO, subscribed on io and observed on the Android main thread.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.OrderDiscountDTO;
import com.ixberio.klikinapp.model.repositories.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VerifyDiscountCodeUsecase {

    private final PromotionsRepository mPromotionsRepository;

    @Inject
    public VerifyDiscountCodeUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    /**
     * The code is forwarded exactly as given, with no trimming or case change here.
     */
    public Observable<OrderDiscountDTO> execute(String commerceId, String code) {
        return mPromotionsRepository.verifyDiscountCode(commerceId, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
