/*
 * Adds a payment card for a customer through the payment cards repository, subscribing on the IO
 * scheduler and delivering the returned card on the Android main thread.
 */
package com.ixberio.klikinapp.domain.cards;

import com.ixberio.klikinapp.model.entities.PaymentCardDTO;
import com.ixberio.klikinapp.model.repositories.PaymentCardsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreatePaymentCardUsecase {

    private final PaymentCardsRepository mPaymentCardsRepository;

    @Inject
    public CreatePaymentCardUsecase(PaymentCardsRepository paymentCardsRepository) {
        mPaymentCardsRepository = paymentCardsRepository;
    }

    /**
     * The emitted card comes from the repository's Observable; this method does not hand back its
     * own argument.
     */
    public Observable<PaymentCardDTO> execute(String customerId, PaymentCardDTO card) {
        return mPaymentCardsRepository.createPaymentCard(customerId, card)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
