/*
 * Sets the alias of a customer's payment card through the payment cards repository, subscribing on
 * the IO scheduler and delivering the updated card on the Android main thread.
 */
package com.ixberio.klikinapp.domain.cards;

import com.ixberio.klikinapp.model.entities.PaymentCardDTO;
import com.ixberio.klikinapp.model.repositories.PaymentCardsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPaymentCardAliasUsecase {

    private final PaymentCardsRepository mPaymentCardsRepository;

    @Inject
    public SetPaymentCardAliasUsecase(PaymentCardsRepository paymentCardsRepository) {
        mPaymentCardsRepository = paymentCardsRepository;
    }

    /**
     * The alias is forwarded without trimming or length checks, so an empty or null alias reaches
     * the repository as given.
     */
    public Observable<PaymentCardDTO> execute(String customerId, String cardId, String alias) {
        return mPaymentCardsRepository.setPaymentCardAlias(customerId, cardId, alias)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
