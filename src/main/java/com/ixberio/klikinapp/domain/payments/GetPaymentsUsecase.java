/*
 * Lists a customer's payments through PaymentsRepository, subscribing on the io scheduler and
 * handing the list to subscribers on the Android main thread.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.repositories.PaymentsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetPaymentsUsecase {

    private final PaymentsRepository mPaymentsRepository;

    @Inject
    public GetPaymentsUsecase(PaymentsRepository paymentsRepository) {
        mPaymentsRepository = paymentsRepository;
    }

    /**
     * The customer's payments, newest first.
     */
    public Observable<List<PaymentDTO>> executeByCustomer(String customerId) {
        // The list's order comes from the repository as is; this chain does not sort or filter it.
        return mPaymentsRepository.getPayments(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
