package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaymentFlowTest extends PayBookSupport {

    /** A bill at the pizzeria as its home screen starts the payment. */
    private static PaymentDTO bill(float amount) {
        PaymentDTO payment = new PaymentDTO();
        payment.setCommerce(new CommerceRequestDTO(commerce(C1)));
        payment.setCommerceId(C1);
        payment.setCurrency("EUR");
        payment.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        payment.setAmount(amount);
        return payment;
    }

    private static PaymentDTO sent(Intent intent) {
        return new Gson().fromJson(intent.getStringExtra("extras.payment"), PaymentDTO.class);
    }

    @Test
    public void manualBillOpensOptionsAndTheirOkClosesWithOk() {
        login();
        PaymentTypeActivity type = start(PaymentTypeActivity.class, PaymentTypeActivity.newIntent(app(), bill(0)));
        click(type, R.id.payment_manual_button);
        AlertDialog dialog = dialog();
        ((TextView) dialog.findViewById(R.id.bill_amount_edit_text)).setText("40,5");
        ((TextView) dialog.findViewById(R.id.bill_comment_edit_text)).setText("Mesa 4");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent options = next(type, PaymentOptionsActivity.class);
        assertEquals(40.5f, sent(options).getAmount(), 0);
        assertEquals("Mesa 4", sent(options).getComment());
        shadowOf(type).receiveResult(options, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(type).getResultCode());
        assertTrue(type.isFinishing());
    }

    @Test
    public void scannedCodeOfTheCommerceOpensOptionsWithItsAmount() {
        login();
        PaymentTypeActivity type = start(PaymentTypeActivity.class, PaymentTypeActivity.newIntent(app(), bill(0)));
        click(type, R.id.payment_qr_button);
        PaymentScannerActivity scanner = start(PaymentScannerActivity.class, next(type, PaymentScannerActivity.class));
        TextView code = scanner.findViewById(R.id.scanner_code_edit_text);
        code.setText("desconocido:12");
        click(scanner, R.id.scanner_continue_button);
        idleUntil(() -> code.getError() != null);

        code.setText(C1 + ":25");
        click(scanner, R.id.scanner_continue_button);
        Intent options = next(scanner, PaymentOptionsActivity.class);
        assertEquals(C1, sent(options).getCommerceId());
        assertEquals(25f, sent(options).getAmount(), 0);
    }

    @Test
    public void kliksAreCappedByBalanceAndShareAndTheTotalAddsTheTip() {
        useSeed("seed.json");
        login();
        PaymentOptionsActivity options = start(PaymentOptionsActivity.class,
                PaymentOptionsActivity.newIntent(app(), bill(40), true));
        SeekBar kliks = options.findViewById(R.id.payment_options_seekbar);
        assertEquals(180, kliks.getMax()); // the balance; 50 % of 40 € would allow 400 kliks of 0,05 €
        kliks.setProgress(10);
        assertEquals(0, kliks.getProgress()); // below the minimum of 20 kliks
        kliks.setProgress(180);
        type(options, R.id.tip_edit_text, "2");
        assertTrue(text(options, R.id.payment_options_kliks_value_text_view).contains("9,00"));
        assertTrue(text(options, R.id.payment_options_total_text_view).contains("33,00")); // 40 - 9 + 2

        NumberPicker people = options.findViewById(R.id.payment_options_people_picker);
        for (int i = 0; i < 3; i++) {
            people.getChildAt(2).performClick();
        }
        assertEquals(100, kliks.getMax()); // 50 % of 40 / 4 €
        assertTrue(text(options, R.id.payment_options_total_text_view).contains("7,00")); // 10 - 5 + 2
        ((NumberPicker) options.findViewById(R.id.payment_options_part_picker)).getChildAt(2).performClick();
        assertTrue(text(options, R.id.payment_options_subtotal_text_view).contains("20,00"));
        assertTrue(text(options, R.id.payment_options_total_text_view).contains("17,00"));
    }

    @Test
    public void cardPaymentIsNotPaidUntilTheGatewaySaysSoThenShowsKliksEarned() {
        login();
        PaymentOptionsActivity options = start(PaymentOptionsActivity.class,
                PaymentOptionsActivity.newIntent(app(), bill(40), false));
        click(options, R.id.payment_options_finish_button);
        Intent select = next(options, SelectPaymentCardActivity.class);
        SelectPaymentCardActivity cards = start(SelectPaymentCardActivity.class, select);
        tapRow(cards, R.id.select_card_list_view, 0);
        answer(options, select, cards);

        Intent gateway = next(options, PaymentWebViewActivity.class);
        PaymentWebViewActivity web = start(PaymentWebViewActivity.class, gateway);
        String page = shadowOf((WebView) web.findViewById(R.id.payment_web_view)).getLastLoadedUrl();
        assertTrue(page, page.startsWith(sBackend.getBaseUrl() + "gateway/payments/"));
        click(web, R.id.payment_verify_button);
        idleUntil(() -> web.findViewById(R.id.payment_web_view_message).getVisibility() == View.VISIBLE);
        assertEquals(web.getString(R.string.payment_not_completed), text(web, R.id.payment_web_view_message));

        sBackend.cardGateway = id -> true;
        Intent paid;
        try {
            click(web, R.id.payment_verify_button);
            paid = next(web, PaymentSuccessActivity.class);
        } finally {
            sBackend.cardGateway = id -> false;
        }
        PaymentSuccessActivity success = start(PaymentSuccessActivity.class, paid);
        assertEquals(success.getString(R.string.details_kliks, 40), text(success, R.id.success_booking_kliks_text_view));
        okCloses(web, paid, success, R.id.success_booking_button);
        shadowOf(options).receiveResult(gateway, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(options).getResultCode());
    }

    @Test
    public void successOfAnOrderShowsItsDetailsReadFromTheBackend() {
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

        PaymentSuccessActivity success = start(PaymentSuccessActivity.class,
                PaymentSuccessActivity.newIntent(app(), null, created, null));
        String shown = screenText(success);
        assertTrue(shown, shown.contains(created.getReference()) && shown.contains("Pizzería Bella Napoli")
                && shown.contains(success.getString(R.string.order_details_redeemed_x_kliks, 9)));
        assertEquals(1, ((RecyclerView) success.findViewById(R.id.products_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void myPaymentsListsTheCustomersPaymentsFromTheBackend() {
        useSeed("seed.json");
        login();
        PaymentDTO cash = bill(12);
        cash.setMethod("CASH");
        get(new CreatePaymentUsecase(component().paymentsRepository()).execute(cash));
        MyPaymentsActivity payments = start(MyPaymentsActivity.class, MyPaymentsActivity.newIntent(app()));
        String rows = items(payments, R.id.my_payments_list_view);
        assertTrue(rows, rows.contains("Pizzería Bella Napoli") && rows.contains("12,00")
                && rows.contains(payments.getString(R.string.my_payments_status_paid)));
    }
}
