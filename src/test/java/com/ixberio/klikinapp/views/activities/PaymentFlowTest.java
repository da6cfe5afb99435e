/*
 * Covers paying a bill at a commerce: reaching the payment options from a scanned code or a typed
 * amount, the kliks slider and tip arithmetic, card selection, the gateway check, the success
 * screen, and card management. Screens run one at a time. Each step pops the intent the previous
 * screen started, starts it, and hands results back with receiveResult or answer(). The backend's
 * card gateway is switched to paid only inside a try block and reset in finally, because that
 * switch lives on a static backend shared by the tests.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.model.entities.*;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PaymentFlowTest extends PayBookSupport {

    /** A bill at the pizzeria as its home screen starts it. */
    private static PaymentDTO bill(float amount) {
        // Builds the payment from the fetched commerce and the session customer; a test that needs
        // another commerce replaces both afterwards.
        PaymentDTO payment = new PaymentDTO();
        payment.setCommerce(new CommerceRequestDTO(commerce(C1)));
        payment.setCommerceId(C1);
        payment.setCurrency("EUR");
        payment.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        payment.setAmount(amount);
        return payment;
    }

    /**
     * Payment screens receive the payment as JSON under extras.payment.
     */
    private static PaymentDTO sent(Intent intent) {
        return new Gson().fromJson(intent.getStringExtra("extras.payment"), PaymentDTO.class);
    }

    @Test
    public void billOrScannedCodeOpensOptionsWhoseOkClosesWithOk() {
        login();
        // bill(0) starts the type screen with no amount; the scanner and the manual dialog each
        // supply the real one.
        PaymentTypeActivity type = start(PaymentTypeActivity.class, PaymentTypeActivity.newIntent(app(), bill(0)));
        click(type, R.id.payment_qr_button);
        PaymentScannerActivity scanner = start(PaymentScannerActivity.class, next(type, PaymentScannerActivity.class));
        TextView code = scanner.findViewById(R.id.scanner_code_edit_text);
        // The code is a commerce id, a colon and an amount. An unknown id leaves an error on the
        // field, while C1 with 25 goes on to the options with an amount of 25.
        code.setText("desconocido:12");
        click(scanner, R.id.scanner_continue_button);
        idleUntil(() -> code.getError() != null);
        code.setText(C1 + ":25");
        click(scanner, R.id.scanner_continue_button);
        Intent fromQr = next(scanner, PaymentOptionsActivity.class);
        assertEquals(25f, sent(fromQr).getAmount(), 0);
        // OK from the options screen must close the scanner with OK too.
        shadowOf(scanner).receiveResult(fromQr, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());

        click(type, R.id.payment_manual_button);
        AlertDialog bill = dialog();
        ((TextView) bill.findViewById(R.id.bill_amount_edit_text)).setText("40,5");
        ((TextView) bill.findViewById(R.id.bill_comment_edit_text)).setText("Mesa 4");
        // 40,5 uses a decimal comma and must reach the options as 40.5, with the comment carried
        // along.
        tap(bill.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent options = next(type, PaymentOptionsActivity.class);
        assertEquals(40.5f, sent(options).getAmount(), 0);
        assertEquals("Mesa 4", sent(options).getComment());
        shadowOf(type).receiveResult(options, Activity.RESULT_OK, null);
        assertTrue(type.isFinishing() && shadowOf(type).getResultCode() == Activity.RESULT_OK);
    }

    @Test
    public void kliksAreCappedByBalanceAndShareAndTheTotalAddsTheTip() {
        useSeed("seed.json");
        login();
        PaymentOptionsActivity options = start(PaymentOptionsActivity.class, PaymentOptionsActivity.newIntent(app(), bill(40), true));
        SeekBar kliks = options.findViewById(R.id.payment_options_seekbar);
        int total = R.id.payment_options_total_text_view;
        assertEquals(180, kliks.getMax()); // the balance; half of 40 € is 400 kliks of 0,05 €
        kliks.setProgress(10);
        assertEquals(0, kliks.getProgress()); // under the minimum of 20
        kliks.setProgress(180);
        type(options, R.id.tip_edit_text, "2");
        // 180 kliks at 0,05 € are 9 €, so the total is 40 − 9 + 2 of tip = 33.
        assertEquals("= 9,00 €", text(options, R.id.payment_options_kliks_value_text_view));
        assertTrue(text(options, total).contains("33,00"));
        // The third child of the people picker is tapped three times, taking the bill to four
        // people. Each share is then 10 €, and the slider's maximum drops to 100 kliks, worth 5 €.
        for (int i = 0; i < 3; i++) {
            tap(((NumberPicker) options.findViewById(R.id.payment_options_people_picker)).getChildAt(2));
        }
        assertEquals(100, kliks.getMax()); // half of 40 € / 4
        assertTrue(text(options, total).contains("7,00")); // 10 - 5 + 2
        // One tap on the part picker pays two shares: 20 − 5 + 2 = 17.
        tap(((NumberPicker) options.findViewById(R.id.payment_options_part_picker)).getChildAt(2));
        assertTrue(text(options, total).contains("17,00"));
    }

    @Test
    public void cardPaymentIsNotPaidUntilTheGatewaySaysSoThenShowsKliksEarned() {
        login();
        PaymentOptionsActivity options = start(PaymentOptionsActivity.class, PaymentOptionsActivity.newIntent(app(), bill(40), false));
        ((SeekBar) options.findViewById(R.id.payment_options_seekbar)).setProgress(100);
        // Finishing with 100 kliks on the slider opens card selection first.
        click(options, R.id.payment_options_finish_button);
        Intent select = next(options, SelectPaymentCardActivity.class);
        SelectPaymentCardActivity cards = start(SelectPaymentCardActivity.class, select);
        tapRow(cards, R.id.select_card_list_view, 0);
        // Picking a row closes the card list with result code 5 and the card as JSON under
        // result.card. answer() hands both to the options screen, which then opens the gateway.
        assertEquals(5, shadowOf(cards).getResultCode());
        assertEquals("card-1", new Gson().fromJson(shadowOf(cards).getResultIntent().getStringExtra("result.card"), PaymentCardDTO.class).getId());
        answer(options, select, cards);

        Intent gateway = next(options, PaymentWebViewActivity.class);
        PaymentWebViewActivity web = start(PaymentWebViewActivity.class, gateway);
        click(web, R.id.payment_verify_button);
        // While the backend gateway reports unpaid, verifying shows the not-completed message and
        // the web screen stays open.
        idleUntil(() -> !text(web, R.id.payment_web_view_message).isEmpty());
        assertEquals(web.getString(R.string.payment_not_completed), text(web, R.id.payment_web_view_message));
        // The gateway reports paid only around the second verify and is set back to unpaid in
        // finally, so a failing wait here cannot leave later tests with a paying gateway.
        sBackend.cardGateway = id -> true;
        Intent paid;
        try {
            click(web, R.id.payment_verify_button);
            paid = next(web, PaymentSuccessActivity.class);
        } finally {
            sBackend.cardGateway = id -> false;
        }
        PaymentSuccessActivity success = start(PaymentSuccessActivity.class, paid);
        // 40 € less 100 kliks at 0,05 € (5 €) leaves 35 € to pay by card, shown as 35 kliks
        // earned.
        assertEquals("35 kliks", text(success, R.id.success_booking_kliks_text_view)); // on 40 € less 100 kliks of 0,05 €
        okCloses(web, paid, success, R.id.success_booking_button);
        // OK from the gateway screen must close the options screen with OK.
        shadowOf(options).receiveResult(gateway, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(options).getResultCode());
    }

    @Test
    public void billCoveredByKliksIsPaidWithoutCardOrGateway() {
        login();
        String burger = "5804160a7da21f0d7d09cc02"; // kliks may pay the whole bill there
        PaymentDTO bill = bill(0.5f);
        bill.setCommerce(new CommerceRequestDTO(commerce(burger)));
        bill.setCommerceId(burger);
        PaymentOptionsActivity options = start(PaymentOptionsActivity.class, PaymentOptionsActivity.newIntent(app(), bill, false));
        SeekBar kliks = options.findViewById(R.id.payment_options_seekbar);
        assertEquals(25, kliks.getMax()); // 0,50 € in kliks of 0,02 €, under the balance of 45
        kliks.setProgress(25);
        // The 25 kliks cover the whole 0,50 €, so the total is zero and finishing goes straight to
        // success, with no card list or gateway.
        assertTrue(text(options, R.id.payment_options_total_text_view).contains("0,00"));
        click(options, R.id.payment_options_finish_button);
        next(options, PaymentSuccessActivity.class);
    }

    @Test
    public void successOfAnOrderShowsItsDetailsFromTheBackend() {
        login();
        OrderDTO order = new OrderDTO();
        order.setCommerce(new CommerceRequestDTO(commerce(C1)));
        order.setCommerceId(C1);
        order.setDelivery("TAKE_AWAY");
        order.setPaymentMethod("CASH");
        order.setAmount(9.5f);
        ProductRequestDTO pizza = new ProductRequestDTO();
        pizza.setId("prod-margarita");
        order.setProducts(Collections.singletonList(pizza));
        OrderDTO created = get(new CreateOrderUsecase(component().ordersRepository()).execute(order));
        // Only the created order is passed, with null for the other arguments.
        PaymentSuccessActivity success = start(PaymentSuccessActivity.class, PaymentSuccessActivity.newIntent(app(), null, created, null));
        assertEquals(created.getReference(), text(success, R.id.order_reference_text_view));
        assertEquals("9 kliks", text(success, R.id.kliks_earned_text_view));
        assertEquals(1, ((RecyclerView) success.findViewById(R.id.products_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void cardIsAddedMaskedThenMadeFavouriteRenamedAndDeleted() {
        useSeed("seed.json");
        login();
        PaymentCardsActivity cards = start(PaymentCardsActivity.class, PaymentCardsActivity.newIntent(app()));
        int list = R.id.payment_cards_list_view;
        click(cards, R.id.payment_cards_add_button);
        Intent add = next(cards, NewPaymentCardActivity.class);
        NewPaymentCardActivity form = start(NewPaymentCardActivity.class, add);
        // The number is typed with spaces; the list check below expects only its last four digits
        // to show.
        type(form, R.id.new_card_number_edit_text, "5555 4444 3333 1111");
        type(form, R.id.new_card_expiry_edit_text, "11/30");
        type(form, R.id.new_card_cvv_edit_text, "123");
        click(form, R.id.new_card_save_button);
        answer(cards, add, form);
        // After saving, the list must hold the existing favourite, marked with the star, followed
        // by the new card masked down to 1111.
        idleUntil(() -> items(cards, list).matches("Mi Visa.* ★\n.*\\*\\*\\*\\* 1111.*\\d\n"));
        // On row 1's menu, option 0 makes the new card the favourite and the star moves to it.
        // Option 1 renames it through a dialog whose custom view has the text field as its first
        // child. Option 2 on row 0 then deletes the old card, leaving only the renamed favourite.
        tapRow(cards, list, 1);
        pick(0);
        idleUntil(() -> items(cards, list).matches("Mi Visa.*\\d\n.* ★\n"));
        tapRow(cards, list, 1);
        pick(1);
        AlertDialog alias = dialog();
        ((TextView) ((ViewGroup) alias.findViewById(R.id.custom)).getChildAt(0)).setText("Trabajo");
        tap(alias.getButton(AlertDialog.BUTTON_POSITIVE));
        idleUntil(() -> items(cards, list).contains("Trabajo"));
        tapRow(cards, list, 0);
        pick(2);
        idleUntil(() -> items(cards, list).matches("Trabajo .* ★\n"));

        SelectPaymentCardActivity select = start(SelectPaymentCardActivity.class, SelectPaymentCardActivity.newIntent(app()));
        // Choosing another card on the selection screen closes it with result code 6.
        click(select, R.id.select_card_other_button);
        assertEquals(6, shadowOf(select).getResultCode());
    }

    @Test
    public void myPaymentsListsTheCustomersPaymentsFromTheBackend() {
        useSeed("seed.json");
        login();
        PaymentDTO cash = bill(12);
        cash.setMethod("CASH");
        get(new CreatePaymentUsecase(component().paymentsRepository()).execute(cash));
        String rows = items(start(MyPaymentsActivity.class, MyPaymentsActivity.newIntent(app())), R.id.customer_list_view);
        // The single row must show the commerce name, then 12,00 €, and end with the paid status.
        assertTrue(rows, rows.matches(".*Bella Napoli.*12,00 €.*Pagado\n"));
    }
}
