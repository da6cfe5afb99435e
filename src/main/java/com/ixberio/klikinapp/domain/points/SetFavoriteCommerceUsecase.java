/*
 * Adds a commerce to, or removes it from, a customer's favorites through PointsRepository. Both
 * calls return a Void Observable subscribed on io and observed on the Android main thread.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.repositories.PointsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetFavoriteCommerceUsecase {

    private final PointsRepository mPointsRepository;

    @Inject
    public SetFavoriteCommerceUsecase(PointsRepository pointsRepository) {
        mPointsRepository = pointsRepository;
    }

    /**
     * The result type is Void, so the outcome is read from whether the stream completes or errors.
     */
    public Observable<Void> add(String commerceId, String customerId) {
        return mPointsRepository.addFavoriteCommerce(commerceId, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same argument order as add: commerce first, then customer.
     */
    public Observable<Void> remove(String commerceId, String customerId) {
        return mPointsRepository.removeFavoriteCommerce(commerceId, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
