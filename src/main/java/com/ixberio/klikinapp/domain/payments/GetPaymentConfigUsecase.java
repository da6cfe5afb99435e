/*
 * Loads one commerce's payment configuration from PaymentsRepository as an Observable that
 * subscribes on io and delivers on the Android main thread.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.repositories.PaymentsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetPaymentConfigUsecase {

    private final PaymentsRepository mPaymentsRepository;

    @Inject
    public GetPaymentConfigUsecase(PaymentsRepository paymentsRepository) {
        mPaymentsRepository = paymentsRepository;
    }

    /**
     * An error from the repository stream is also delivered on the main thread, so UI code can
     * handle it directly.
     */
    public Observable<PaymentConfigDTO> execute(String commerceId) {
        return mPaymentsRepository.getPaymentConfig(commerceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
