/*
 * Lists a commerce's promotions from PromotionsRepository, subscribing on io and emitting the
 * PromotionDTO list on the Android main thread.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.repositories.PromotionsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetPromotionsUsecase {

    private final PromotionsRepository mPromotionsRepository;

    @Inject
    public GetPromotionsUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    /**
     * Unlike GetOrderPromotionsUsecase, no customer id is sent, so the lookup is by commerce
     * alone.
     */
    public Observable<List<PromotionDTO>> executeByCommerce(String commerceId) {
        return mPromotionsRepository.getPromotions(commerceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
