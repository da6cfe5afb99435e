/*
 * Calls PromotionsRepository.redeemReward for a promotion and customer and returns the resulting
 * BalanceDTO, subscribed on io and observed on the Android main thread.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.repositories.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RedeemRewardUsecase {

    private final PromotionsRepository mPromotionsRepository;

    @Inject
    public RedeemRewardUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    /**
     * promotionId comes first, then customerId, the same order as requestCoupon uses.
     */
    public Observable<BalanceDTO> execute(String promotionId, String customerId) {
        return mPromotionsRepository.redeemReward(promotionId, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
