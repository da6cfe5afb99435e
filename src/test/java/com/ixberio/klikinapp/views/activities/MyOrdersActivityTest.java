/*
 * Creates two orders for the logged-in customer through the backend, then opens the orders list.
 * It checks a row's text, the status color of recycled rows, the details screen, and the repeat
 * action that refills the cart.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.model.entities.*;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyOrdersActivityTest extends OrderSupport {

    /**
     * The adapter's item type is unknown here, so it is cast so that a holder created by hand can
     * be bound at any position.
     */
    @SuppressWarnings("unchecked")
    private static void bind(RecyclerView list, RecyclerView.ViewHolder holder, int position) {
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(holder, position);
    }

    /**
     * Status is compared by the text color of a bound row, not by its text.
     */
    private static int status(RecyclerView.ViewHolder holder) {
        return ((TextView) holder.itemView.findViewById(R.id.order_status_text_view)).getCurrentTextColor();
    }

    @Test
    public void ordersOpenDetailsAndRepeatInTheCart() {
        login();
        ProductRequestDTO pizza = product("prod-margarita", 10, 4, 0);
        pizza.setOptions(Collections.singletonList("opt-size-l"));
        OrderDTO order = order("TAKE_AWAY", pizza);
        order.setPaymentMethod("APP"); // pending, below the confirmed one
        // 14 is the 10 € price plus the 4 € of options set on the pizza, the amount the cart must
        // show again after a repeat.
        order.setAmount(14);
        get(new CreateOrderUsecase(component().ordersRepository()).execute(order));
        order.setPaymentMethod("CASH");
        String reference = get(new CreateOrderUsecase(component().ordersRepository()).execute(order)).getReference();

        MyOrdersActivity orders = start(MyOrdersActivity.class, MyOrdersActivity.newIntent(app()));
        View first = row(orders, R.id.my_orders_recycler_view, 0);
        assertTrue(screenText(first).contains(reference) && screenText(first).contains("14,00 €"));
        RecyclerView list = orders.findViewById(R.id.my_orders_recycler_view);
        // Both holders come from view type 0. One is bound straight to the pending order; the
        // other is bound first to the confirmed order and then reused for the pending one, so a
        // color left from the earlier bind fails the check.
        RecyclerView.ViewHolder pending = list.getAdapter().createViewHolder(list, 0), reused = list.getAdapter().createViewHolder(list, 0);
        bind(list, pending, 1);
        bind(list, reused, 0);
        bind(list, reused, 1); // a row that showed the confirmed order takes the pending one's color
        assertEquals(status(pending), status(reused));
        first.findViewById(R.id.order_details_button).performClick();
        OrderDetailsActivity details = start(OrderDetailsActivity.class, next(orders, OrderDetailsActivity.class));
        assertTrue(screenText(details).contains(reference));
        assertTrue(screenText(row(details, R.id.products_recycler_view, 0)).contains("Margarita"));

        first.findViewById(R.id.order_repeat_button).performClick();
        CartDetailsActivity cart = start(CartDetailsActivity.class, next(orders, CartDetailsActivity.class));
        // The subtotal may fill in after the cart opens, so the test waits until it reads 14,00 €.
        idleUntil(() -> "14,00 €".equals(text(cart, R.id.cart_details_subtotal_text_view)));
    }
}
