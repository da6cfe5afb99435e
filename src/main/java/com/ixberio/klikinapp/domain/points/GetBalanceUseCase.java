/*
 * Offers two balance lookups from PointsRepository, one per commerce and customer and one per
 * payment. Each returns a BalanceDTO Observable that subscribes on io and is observed on the
 * Android main thread.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.repositories.PointsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetBalanceUseCase {

    private final PointsRepository mPointsRepository;

    @Inject
    public GetBalanceUseCase(PointsRepository pointsRepository) {
        mPointsRepository = pointsRepository;
    }

    /**
     * Note the order: commerceId comes first here, unlike in AddWhiteLabelLoginTransactionUsecase,
     * and both ids are passed to getBalance in that order.
     */
    public Observable<BalanceDTO> executeByCommerce(String commerceId, String customerId) {
        return mPointsRepository.getBalance(commerceId, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The kliks one payment earned (points; 0 while it is not paid). For an order's payment, the
     * order's kliks earned.
     */
    public Observable<BalanceDTO> executeByPayment(String paymentId) {
        return mPointsRepository.getPaymentBalance(paymentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
