/*
 * Calls PointsRepository.addWhiteLabelLoginTransaction for a customer and a commerce and returns
 * its BalanceDTO stream, subscribed on io and observed on the Android main thread.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.repositories.PointsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddWhiteLabelLoginTransactionUsecase {

    private final PointsRepository mPointsRepository;

    @Inject
    public AddWhiteLabelLoginTransactionUsecase(PointsRepository pointsRepository) {
        mPointsRepository = pointsRepository;
    }

    /**
     * The argument order here is customer, then commerce, matching the repository call.
     */
    public Observable<BalanceDTO> execute(String customerId, String commerceId) {
        return mPointsRepository.addWhiteLabelLoginTransaction(customerId, commerceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
