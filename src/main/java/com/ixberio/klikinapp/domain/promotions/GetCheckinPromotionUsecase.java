/*
 * Fetches the check-in promotion for a commerce and customer from PromotionsRepository,
 * subscribing on io and observing the PromotionDTO on the Android main thread.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.repositories.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCheckinPromotionUsecase {

    private final PromotionsRepository mPromotionsRepository;

    @Inject
    public GetCheckinPromotionUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    /**
     * Both ids go to getCheckinPromotion in the same order: commerce, then customer.
     */
    public Observable<PromotionDTO> execute(String commerceId, String customerId) {
        return mPromotionsRepository.getCheckinPromotion(commerceId, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
