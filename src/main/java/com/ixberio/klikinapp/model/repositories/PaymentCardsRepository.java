/*
 * Forwards payment-card calls for one customer to the injected IxberioApi. Every method takes the
 * customer id, and setPaymentCardAlias wraps the new alias in a small map body.
 */
package com.ixberio.klikinapp.model.repositories;

import com.ixberio.klikinapp.model.entities.PaymentCardDTO;
import com.ixberio.klikinapp.model.rest.IxberioApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class PaymentCardsRepository {

    private final IxberioApi mApi;

    public PaymentCardsRepository(IxberioApi api) {
        mApi = api;
    }

    public Observable<List<PaymentCardDTO>> getPaymentCards(String customerId) {
        return mApi.getPaymentCards(customerId);
    }

    public Observable<PaymentCardDTO> createPaymentCard(String customerId, PaymentCardDTO card) {
        return mApi.createPaymentCard(customerId, card);
    }

    public Observable<Void> deletePaymentCard(String customerId, String cardId) {
        return mApi.deletePaymentCard(customerId, cardId);
    }

    /**
     * Selects the card by customer and card id; the updated PaymentCardDTO comes back from the API
     * as is.
     */
    public Observable<PaymentCardDTO> setFavoritePaymentCard(String customerId, String cardId) {
        return mApi.setFavoritePaymentCard(customerId, cardId);
    }

    public Observable<PaymentCardDTO> setPaymentCardAlias(String customerId, String cardId, String alias) {
        // Builds a one-entry map {"alias": alias} as the body; a null alias is stored as a null
        // value, which HashMap allows.
        Map<String, String> body = new HashMap<>();
        body.put("alias", alias);
        return mApi.setPaymentCardAlias(customerId, cardId, body);
    }
}
