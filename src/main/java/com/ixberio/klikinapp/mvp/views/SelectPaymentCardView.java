/*
 * Declares one call that renders payment cards to select from.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.PaymentCardDTO;

import java.util.List;

public interface SelectPaymentCardView extends View {

    void showPaymentCards(List<PaymentCardDTO> cards);
}
