/*
 * Declares one call that renders a list of payment cards.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.PaymentCardDTO;

import java.util.List;

public interface PaymentCardsView extends View {

    void showPaymentCards(List<PaymentCardDTO> cards);
}
