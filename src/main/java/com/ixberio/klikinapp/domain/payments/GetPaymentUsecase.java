/*
 * Fetches a single payment by id through PaymentsRepository, subscribing on the io scheduler and
 * observing on the Android main thread.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.repositories.PaymentsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetPaymentUsecase {

    private final PaymentsRepository mPaymentsRepository;

    @Inject
    public GetPaymentUsecase(PaymentsRepository paymentsRepository) {
        mPaymentsRepository = paymentsRepository;
    }

    /**
     * Each call to execute makes a fresh repository call, and each subscription to its result is
     * made on io.
     */
    public Observable<PaymentDTO> execute(String paymentId) {
        return mPaymentsRepository.getPayment(paymentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
