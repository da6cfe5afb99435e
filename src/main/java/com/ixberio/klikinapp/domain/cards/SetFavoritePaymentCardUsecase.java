/*
 * Marks one of a customer's payment cards as favourite through the payment cards repository,
 * subscribing on the IO scheduler and delivering the result on the Android main thread.
 */
package com.ixberio.klikinapp.domain.cards;

import com.ixberio.klikinapp.model.entities.PaymentCardDTO;
import com.ixberio.klikinapp.model.repositories.PaymentCardsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetFavoritePaymentCardUsecase {

    private final PaymentCardsRepository mPaymentCardsRepository;

    @Inject
    public SetFavoritePaymentCardUsecase(PaymentCardsRepository paymentCardsRepository) {
        mPaymentCardsRepository = paymentCardsRepository;
    }

    /**
     * Emits whatever card the repository returns; any change to the customer's other cards is left
     * to the repository.
     */
    public Observable<PaymentCardDTO> execute(String customerId, String cardId) {
        return mPaymentCardsRepository.setFavoritePaymentCard(customerId, cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
