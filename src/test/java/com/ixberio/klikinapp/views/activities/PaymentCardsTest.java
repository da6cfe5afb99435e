package com.ixberio.klikinapp.views.activities;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.PaymentCardDTO;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaymentCardsTest extends PayBookSupport {

    private static String row(PaymentCardsActivity cards, int row) {
        return items(cards, R.id.payment_cards_list_view).split("\n")[row];
    }

    @Test
    public void cardIsAddedMaskedThenMadeFavouriteRenamedAndDeleted() {
        useSeed("seed.json");
        login();
        PaymentCardsActivity cards = start(PaymentCardsActivity.class, PaymentCardsActivity.newIntent(app()));
        String star = cards.getString(R.string.payment_cards_favorite_mark);
        assertTrue(row(cards, 0).contains("Mi Visa") && row(cards, 0).endsWith(star));

        click(cards, R.id.payment_cards_add_button);
        Intent add = next(cards, NewPaymentCardActivity.class);
        NewPaymentCardActivity form = start(NewPaymentCardActivity.class, add);
        type(form, R.id.new_card_number_edit_text, "5555 4444 3333 1111");
        type(form, R.id.new_card_expiry_edit_text, "13/30");
        type(form, R.id.new_card_cvv_edit_text, "123");
        click(form, R.id.new_card_save_button);
        assertFalse(form.isFinishing()); // no 13th month
        type(form, R.id.new_card_expiry_edit_text, "11/30");
        click(form, R.id.new_card_save_button);
        answer(cards, add, form);
        idleUntil(() -> items(cards, R.id.payment_cards_list_view).contains("**** 1111"));
        assertFalse(items(cards, R.id.payment_cards_list_view).contains("5555"));

        tapRow(cards, R.id.payment_cards_list_view, 1);
        pick(0);
        idleUntil(() -> row(cards, 1).endsWith(star));
        assertFalse(row(cards, 0).endsWith(star));

        tapRow(cards, R.id.payment_cards_list_view, 1);
        pick(1);
        AlertDialog alias = dialog();
        ((TextView) ((android.view.ViewGroup) alias.findViewById(R.id.custom)).getChildAt(0)).setText("Trabajo");
        alias.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> row(cards, 1).contains("Trabajo"));

        tapRow(cards, R.id.payment_cards_list_view, 0);
        pick(2);
        idleUntil(() -> !items(cards, R.id.payment_cards_list_view).contains("Mi Visa"));
        assertEquals(1, items(cards, R.id.payment_cards_list_view).split("\n").length);
    }

    @Test
    public void selectedCardIsReturnedWithResultFiveOrNoneWithSix() {
        login();
        SelectPaymentCardActivity select = start(SelectPaymentCardActivity.class, SelectPaymentCardActivity.newIntent(app()));
        tapRow(select, R.id.select_card_list_view, 0);
        assertEquals(SelectPaymentCardActivity.RESULT_CARD_SELECTED, shadowOf(select).getResultCode());
        assertEquals("card-1", new Gson().fromJson(shadowOf(select).getResultIntent().getStringExtra("result.card"),
                PaymentCardDTO.class).getId());

        SelectPaymentCardActivity none = start(SelectPaymentCardActivity.class, SelectPaymentCardActivity.newIntent(app()));
        click(none, R.id.select_card_other_button);
        assertEquals(SelectPaymentCardActivity.RESULT_NO_CARD, shadowOf(none).getResultCode());
    }
}
