/*
 * Drives the cart details screen under Robolectric and checks four things: how row taps change the
 * subtotal, how an order type chosen on the type screen reaches the order sent to checkout, the
 * delivery fee, time and minimum, and the reorder error dialogs. Each test logs in first and then
 * opens the screen through cart(), which passes the order, config and reorder flag to the screen's
 * intent factory and null for every other argument. Rows are found in the products list by adapter
 * position, so the row index follows the order of the list's items.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.entities.*;

import org.junit.Test;

import static org.junit.Assert.*;

public class CartDetailsActivityTest extends OrderSupport {

    /**
     * Shared second product at 2 € with zero extras, so its rows add exactly 2 € per unit to the
     * subtotal.
     */
    private static final ProductRequestDTO WATER = product("prod-agua", 2, 0, 0);

    private static CartDetailsActivity cart(OrderDTO order, OrderConfigDTO config, boolean reorder) {
        return start(CartDetailsActivity.class, CartDetailsActivity.createIntent(app(), order, config, null, null, null,
                null, null, null, reorder));
    }

    private static void tapRow(CartDetailsActivity cart, int row, int buttonId) {
        row(cart, R.id.cart_details_products_list, row).findViewById(buttonId).performClick();
    }

    private static int rows(CartDetailsActivity cart) {
        return ((RecyclerView) cart.findViewById(R.id.cart_details_products_list)).getAdapter().getItemCount();
    }

    @Test
    public void quantitiesChangeSubtotalAndNewTypeKeepsTheName() {
        login();
        ProductRequestDTO pizza = product("prod-margarita", 10, 4, 2);
        // The two identical pizza entries share one row, so three products give two rows.
        CartDetailsActivity cart = cart(order("ON_SITE", pizza, pizza, WATER), config(), false);
        assertEquals(2, rows(cart));
        assertEquals("34,00 €", text(cart, R.id.cart_details_subtotal_text_view)); // 2 x (10 + 4 + 2) + 2
        // Row 1 is the water, so one more adds 2 €, and row 0 is the pizza, so one less removes 16
        // €: 34 + 2 - 16 = 20.
        tapRow(cart, 1, R.id.product_increase_button);
        tapRow(cart, 0, R.id.product_decrease_button);
        assertEquals("20,00 €", text(cart, R.id.cart_details_subtotal_text_view));

        click(cart, R.id.cart_details_change_type_button);
        // The cart starts the type screen for a result; the intent is caught and the type screen
        // is run by hand.
        Intent change = next(cart, OrderTypeActivity.class);
        OrderTypeActivity type = start(OrderTypeActivity.class, change);
        click(type, R.id.order_type_take_away_layout);
        // Picking take away asks for a name, which is answered before the type screen's result is
        // handed back to the cart by answer().
        answerDialog("Ana");
        answer(cart, change, type);
        assertEquals(new OrderType("TAKE_AWAY").getLocaleValue(cart), text(cart, R.id.cart_details_change_type_button));
        click(cart, R.id.cart_details_finish_button);
        OrderDTO order = sentOrder(cart, CartCheckoutActivity.class);
        // The sent order lists each unit as its own product, so one pizza and two waters give a
        // size of 3.
        assertEquals("TAKE_AWAY Ana 20.0 3", order.getDelivery() + " " + order.getCustomer().getFullName() + " "
                + order.getAmount() + " " + order.getProducts().size());
    }

    @Test
    public void deliveryPriceTimeMinimumAndEmptyCart() {
        login();
        OrderConfigDTO config = config();
        OrderDTO order = order("DELIVERY", WATER);
        order.setDeliveryArea(config.getDeliveryArea("CHAMBERI")); // 4 €, at least 20 €
        CartDetailsActivity cart = cart(order, config, false);
        assertEquals("Gastos de envío: 4,00 €", text(cart, R.id.delivery_price_text_view));
        assertEquals("Tiempo medio de entrega: 45 min", text(cart, R.id.delivery_time_text_view));
        // Water alone is 2 €, below the area's 20 € minimum, so finishing shows a dialog naming
        // that minimum instead of moving on.
        click(cart, R.id.cart_details_finish_button);
        assertTrue(dialogText().contains("20,00 €"));
        // Lowering the only row's quantity from 1 empties the cart, and finishing then shows the
        // empty-cart dialog while the screen stays open.
        tapRow(cart, 0, R.id.product_decrease_button);
        click(cart, R.id.cart_details_finish_button);
        assertTrue(dialogText().contains(cart.getString(R.string.cart_empty)));
        assertFalse(cart.isFinishing());
    }

    @Test
    public void reorderWithoutMenuOrFailedLoadShowsError() {
        login();
        OrderDTO order = order("TAKE_AWAY", WATER);
        order.setCommerceId(C3); // no products at all
        // With reorder set and no config, the screen loads the commerce's products itself and
        // checks the order against them.
        CartDetailsActivity cart = cart(order, null, true);
        waitDialog(cart.getString(R.string.cart_reorder_unavailable_products));
        assertFalse(progressShown());
        // None of the order's products exist at that commerce, so no rows are left and the
        // progress view is gone once the dialog shows.
        assertEquals(0, rows(cart));

        // An unknown commerce makes the load fail, which gives the default error rather than the
        // unavailable-products one.
        order.setCommerceId("desconocido");
        waitDialog(cart(order, null, true).getString(R.string.error_default));
        assertFalse(progressShown());
    }
}
