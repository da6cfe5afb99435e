/*
 * Lists the order promotions for a commerce and customer through PromotionsRepository, with
 * subscription on the io scheduler and delivery on the Android main thread.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.repositories.PromotionsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetOrderPromotionsUsecase {

    private final PromotionsRepository mPromotionsRepository;

    @Inject
    public GetOrderPromotionsUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    /**
     * Promotions are listed here without an order; discounts for a concrete OrderDTO are fetched
     * by GetOrderPromotionDiscountsUsecase.
     */
    public Observable<List<PromotionDTO>> executeByCommerceAndCustomer(String commerceId, String customerId) {
        return mPromotionsRepository.getOrderPromotions(commerceId, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
