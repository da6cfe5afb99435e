/*
 * Passes a whole OrderDTO to PromotionsRepository to get its promotion discounts. They come back
 * as an OrderDiscountDTO list subscribed on io and observed on the Android main thread.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderDiscountDTO;
import com.ixberio.klikinapp.model.repositories.PromotionsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetOrderPromotionDiscountsUsecase {

    private final PromotionsRepository mPromotionsRepository;

    @Inject
    public GetOrderPromotionDiscountsUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    /**
     * The order object is handed over as is; this method neither copies it nor reads it.
     */
    public Observable<List<OrderDiscountDTO>> execute(OrderDTO order) {
        return mPromotionsRepository.getOrderPromotionDiscounts(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
