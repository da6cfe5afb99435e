/*
 * Deletes one of a customer's payment cards through the payment cards repository, subscribing on
 * the IO scheduler and reporting back on the Android main thread.
 */
package com.ixberio.klikinapp.domain.cards;

import com.ixberio.klikinapp.model.repositories.PaymentCardsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeletePaymentCardUseCase {

    private final PaymentCardsRepository mPaymentCardsRepository;

    @Inject
    public DeletePaymentCardUseCase(PaymentCardsRepository paymentCardsRepository) {
        mPaymentCardsRepository = paymentCardsRepository;
    }

    /**
     * Because the stream is Observable<Void>, callers learn of success from completion and of
     * failure from onError, not from any emitted value.
     */
    public Observable<Void> execute(String customerId, String cardId) {
        return mPaymentCardsRepository.deletePaymentCard(customerId, cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
