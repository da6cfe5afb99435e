/*
 * Walks the promotions step that comes after checkout and checks several things: the kliks
 * seekbar, reward availability, the order and payment stored on the backend, the return from the
 * Masterpass payment, and the confirmation screens. promotions() reaches this step through a real
 * checkout screen, so the intent it starts with is the one checkout builds. It fetches the
 * logged-in customer's promotions for C1 and splits them by subtype into the three lists checkout
 * takes. It then picks the payment method and presses the button. placed() reads an order back
 * through the orders use case, so the assertions see what the backend stored and not what the
 * screen holds.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.*;
import com.ixberio.klikinapp.domain.payments.GetPaymentUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.model.entities.*;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class CartPromotionsActivityTest extends OrderSupport {

    private static final ProductRequestDTO PIZZA = product("prod-margarita", 10, 0, 0);

    /** The promotions step of a take-away cart of four pizzas (40 € and a bag of 1 €) paid by that method. */
    private static CartPromotionsActivity promotions(String method) {
        // login() runs inside the argument, so the session exists before the promotions are
        // fetched and before checkout starts.
        List<PromotionDTO> all = get(new GetOrderPromotionsUsecase(component().promotionsRepository())
                .executeByCommerceAndCustomer(C1, login().getId()));
        OrderDTO order = order("TAKE_AWAY", PIZZA, PIZZA, PIZZA, PIZZA);
        order.setAmount(40);
        CartCheckoutActivity checkout = start(CartCheckoutActivity.class, CartCheckoutActivity.newIntent(app(), order,
                null, config(), null, of(all, "PROMOTION_ORDER_GIFT"), of(all, "REWARD_ORDER"),
                of(all, "PROMOTION_ORDER_REGULAR"), null, null));
        // The method is set through checkout's own callback, and the tests read it back from the
        // order this step creates.
        checkout.onMethodSelected(method, null);
        click(checkout, R.id.check_promotions_and_pay_button);
        return start(CartPromotionsActivity.class, next(checkout, CartPromotionsActivity.class));
    }

    /**
     * Keeps only the promotions of one subtype; calling equals on the given subtype means a
     * promotion with a null subtype is simply left out.
     */
    private static List<PromotionDTO> of(List<PromotionDTO> promotions, String subtype) {
        return promotions.stream().filter(p -> subtype.equals(p.getSubtype())).collect(Collectors.toList());
    }

    private static OrderDTO placed(String orderId) {
        return get(new GetOrderByIdUsecase(component().ordersRepository()).execute(orderId));
    }

    @Test
    public void kliksLowerTotalRewardsTakeTheRestCashPays() {
        // Starts from the seed data, since this test spends kliks and places an order.
        useSeed("seed.json");
        CartPromotionsActivity promotions = promotions("CASH");
        String shown = screenText(promotions);
        assertTrue(shown.contains("Postre a mitad de precio") && shown.contains("Tiramisú de regalo"));
        SeekBar kliks = promotions.findViewById(R.id.cart_promotions_seekbar);
        assertEquals(180, kliks.getMax()); // the balance; 50 % of 41 € would allow 410
        // 100 kliks are worth 5 €, so the 41 € total falls to 36 €.
        kliks.setProgress(100);
        assertEquals("= 5,00 €", text(promotions, R.id.cart_promotions_kliks_value_text_view));
        assertEquals("36,00 €", text(promotions, R.id.cart_price_text_view));
        TextView reward = promotions.findViewById(R.id.reward_check_box); // Postre gratis, 60 kliks
        // 180 - 100 leaves 80, which covers the reward's 60.
        assertTrue(reward.isEnabled()); // 80 kliks left
        // Spending all 180 leaves 0, below 60, so the reward is disabled; going back to 100
        // enables it again before it is ticked.
        kliks.setProgress(180);
        assertFalse(reward.isEnabled());
        kliks.setProgress(100);
        reward.performClick();

        click(promotions, R.id.check_promotions_and_pay_button);
        OrderDTO order = placed(extra(next(promotions, PaymentSuccessActivity.class), "extra.order", OrderDTO.class).getId());
        // The order records every klik spent: 100 on the discount plus 60 on the reward.
        assertEquals(160, order.getKliks());
        assertEquals("PAID", order.getStatus());
    }

    @Test
    public void cardPayCreatesOrderAndPaymentOpensGateway() {
        // Paying in the app opens the web gateway instead of the success screen, and both the
        // payment and its order stay pending until the gateway answers.
        CartPromotionsActivity promotions = promotions("APP");
        click(promotions, R.id.check_promotions_and_pay_button);
        PaymentDTO payment = extra(next(promotions, PaymentWebViewActivity.class), "extra.payment", PaymentDTO.class);
        assertEquals("PENDING", get(new GetPaymentUsecase(component().paymentsRepository()).execute(payment.getId())).getStatus());
        assertEquals("APP PENDING", placed(payment.getOrderId()).getPaymentMethod() + " " + placed(payment.getOrderId()).getStatus());
    }

    /**
     * Masterpass return path.
     */
    @Test
    public void masterpassReturnOfAPaidOrderRestartsAtTheSplash() {
        login();
        OrderDTO order = order("TAKE_AWAY", PIZZA);
        order.setPaymentMethod("CASH");
        String id = get(new CreateOrderUsecase(component().ordersRepository()).execute(order)).getId();
        // The view action with the orderId query parameter makes the screen handle the intent as a
        // return from the payment page, not as a fresh start.
        Intent back = CartPromotionsActivity.newIntent(app(), order, null, config(), null, null, null, null, null, null,
                10, 10, 0, 0, 0, "MASTERPASS", null).setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse("app://pagos/masterpass?orderId=" + id));
        CartPromotionsActivity promotions = start(CartPromotionsActivity.class, back);
        MasterpassPaymentFinishedActivity ok = start(MasterpassPaymentFinishedActivity.class,
                next(promotions, MasterpassPaymentFinishedActivity.class));
        assertEquals(ok.getString(R.string.payment_method_masterpass_title_ok), text(ok, R.id.confirmation_title_text_view));
        click(ok, R.id.close_button);
        // Closing the finished-payment screen restarts the app at the splash screen.
        next(ok, SplashActivity.class);
    }

    /**
     * Confirmation screens.
     */
    @Test
    public void confirmationShowsKliksAndTimeClosesWithOk() {
        login();
        OrderDTO order = order("DELIVERY");
        order.setDeliveryDuration(config().getDeliveryDuration());
        // The kliks passed to the intent are shown in the earned-kliks text, and the config's
        // duration gives the delivery time line.
        OrderConfirmationActivity done = start(OrderConfirmationActivity.class, OrderConfirmationActivity.newIntent(app(), order, 12));
        assertEquals("Has ganado 12 kliks", text(done, R.id.confirmation_kliks));
        assertEquals("Tiempo medio de entrega: 45 min", text(done, R.id.delivery_time_text_view));
        click(done, R.id.confirmation_button);
        // Both confirmation screens close with RESULT_OK, so whatever started them can tell the
        // flow completed.
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
        SimpleConfirmationActivity simple = start(SimpleConfirmationActivity.class, SimpleConfirmationActivity.newIntent(app(),
                SimpleConfirmationActivity.ConfirmationType.ORDER, commerce(C1)));
        click(simple, R.id.close_button);
        assertEquals(Activity.RESULT_OK, shadowOf(simple).getResultCode());
    }
}
