/*
 * Loads a customer's saved payment cards from the payment cards repository, subscribing on the IO
 * scheduler and emitting the list on the Android main thread.
 */
package com.ixberio.klikinapp.domain.cards;

import com.ixberio.klikinapp.model.entities.PaymentCardDTO;
import com.ixberio.klikinapp.model.repositories.PaymentCardsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetPaymentCardsUsecase {

    private final PaymentCardsRepository mPaymentCardsRepository;

    @Inject
    public GetPaymentCardsUsecase(PaymentCardsRepository paymentCardsRepository) {
        mPaymentCardsRepository = paymentCardsRepository;
    }

    /**
     * The customer id is passed straight through, and the list and any error come from the
     * repository unchanged.
     */
    public Observable<List<PaymentCardDTO>> execute(String customerId) {
        return mPaymentCardsRepository.getPaymentCards(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
