/*
 * Exercises the checkout screen with a seeded order configuration. Delivery fee, free-delivery
 * threshold, bag charge, tip, promotional codes and payment method all feed the shown total. That
 * total then flows through the promotions screen into the stored order and payment. A second test
 * checks the payment-method dialog's default when nothing is chosen.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Intent;
import android.widget.RadioGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentUsecase;
import com.ixberio.klikinapp.model.entities.*;
import com.ixberio.klikinapp.views.fragments.dialogs.PaymentMethodDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

public class CartCheckoutActivityTest extends OrderSupport {

    @Test
    public void amountsTipCodeAndMethodThenPromotionsPayTheExactTipAndDiscount() {
        login();
        OrderConfigDTO config = config();
        ProductRequestDTO pizza = product("prod-diavola", 7, 0, 0);
        OrderDTO order = order("DELIVERY", pizza, pizza, pizza, pizza, pizza);
        // Five pizzas at 7 € each make the 35 € amount.
        order.setAmount(35);
        order.setDeliveryArea(config.getDeliveryArea("CENTRO")); // 3 €, free from 40 €
        CartCheckoutActivity checkout = start(CartCheckoutActivity.class, CartCheckoutActivity.newIntent(app(), order,
                new PaymentDTO(), config, null, null, null, null, null, null));
        assertEquals("3,00 €", text(checkout, R.id.cart_details_delivery_text_view));
        assertEquals("Envío gratis a partir de 40,00 €", text(checkout, R.id.cart_details_free_delivery_message_text_view));
        assertEquals("2,00 €", text(checkout, R.id.cart_details_shopping_bags_amount_text_view)); // 5 products, 4 a bag
        type(checkout, R.id.tip_edit_text, "1,50");
        // 35 + 3 delivery + 2 bags + 1,50 tip = 41,50.
        assertEquals("41,50 €", text(checkout, R.id.cart_price_text_view));

        TextInputLayout code = checkout.findViewById(R.id.cart_promotional_code_text_input_layout);
        type(checkout, R.id.cart_promotional_code_edit_text, "NOEXISTE");
        click(checkout, R.id.verify_discount_code_button);
        // Code checks are asynchronous, so the test waits for the layout's error instead of
        // reading it at once.
        idleUntil(() -> code.getError() != null);
        type(checkout, R.id.cart_promotional_code_edit_text, "bienvenida10"); // after the order's own discounts
        click(checkout, R.id.verify_discount_code_button);
        RadioGroup discounts = checkout.findViewById(R.id.cart_discounts_radio_group);
        idleUntil(() -> screenText(discounts).contains("10% de bienvenida"));
        // The accepted code's discount is the last radio button; choosing it takes 10% of 35 =
        // 3,50 off, giving 38,00.
        discounts.getChildAt(discounts.getChildCount() - 1).performClick();
        assertEquals("38,00 €", text(checkout, R.id.cart_price_text_view));

        click(checkout, R.id.change_payment_method_button);
        waitDialog("Cambiar tarjeta"); // saved cards
        MaterialDialog methods = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The dialog opens on the saved cards; choosing cash and confirming switches the method
        // that is passed on.
        methods.findViewById(R.id.cashRadioButton).performClick();
        methods.getActionButton(DialogAction.POSITIVE).performClick();
        click(checkout, R.id.check_promotions_and_pay_button);
        Intent promotions = next(checkout, CartPromotionsActivity.class);
        // The total travels as a long extra, 38 for 38,00 €.
        assertEquals(38, promotions.getLongExtra("extras.total", 0));
        assertEquals("CASH", promotions.getStringExtra("extras.payment_method"));

        CartPromotionsActivity pay = start(CartPromotionsActivity.class, promotions);
        click(pay, R.id.check_promotions_and_pay_button);
        OrderDTO placed = get(new GetOrderByIdUsecase(component().ordersRepository())
                .execute(extra(next(pay, PaymentSuccessActivity.class), "extra.order", OrderDTO.class).getId()));
        PaymentDTO payment = get(new GetPaymentUsecase(component().paymentsRepository()).execute(placed.getPaymentId()));
        // Stored values are tip 1.5, discount 3.5, and a payment of 36.5 whose tip is 1.5; 36.5 +
        // 1.5 = 38, the total shown.
        assertEquals("1.5 3.5 36.5 1.5", placed.getTip() + " " + placed.getDiscount() + " " + payment.getAmount() + " " + payment.getTip());
    }

    @Test
    public void methodDialogWithNoMethodSelectedOpensAndGivesTheFirst() {
        login();
        CartCheckoutActivity checkout = start(CartCheckoutActivity.class, CartCheckoutActivity.newIntent(app(),
                order("TAKE_AWAY", product("prod-diavola", 7, 0, 0)), new PaymentDTO(), config(), null, null, null, null, null, null));
        // Offers DATAPHONE then CASH, with no method chosen beforehand.
        PaymentMethodDialog.newInstance(null, PaymentMethodDialog.PARENT_TYPE_ACTIVITY, new String[]{"DATAPHONE", "CASH"},
                null, null, null, false).show(checkout.getSupportFragmentManager(), null);
        // Lets the fragment transaction run so the dialog exists before it is read.
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming with nothing picked gives the first offered method, DATAPHONE, shown with its
        // Spanish label.
        assertEquals("Método de pago: Datáfono", text(checkout, R.id.payment_method_text_view));
    }
}
