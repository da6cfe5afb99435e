/*
 * Builds order data and reads back what the ordering screens start or show. product() and order()
 * assemble the cart a screen receives, and sentOrder() pops the next started intent and parses its
 * order extra from JSON. The dialog helpers read the latest Robolectric dialog, so tests can wait
 * until a given text appears.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.*;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the ordering tests. */
abstract class OrderSupport extends PayBookSupport {

    /**
     * The id doubles as the name. Price, options and extras are separate totals, so 10, 4, 0 is a
     * 10 € product with 4 € of options.
     */
    static ProductRequestDTO product(String id, float price, float options, float extras) {
        ProductRequestDTO product = new ProductRequestDTO();
        product.setId(id);
        product.setName(id);
        product.setPrice(price);
        product.setOptionsPrices(options);
        product.setExtrasPrices(extras);
        return product;
    }

    // A cart at the pizzeria as the menu hands it on (the demo user logged in).
    static OrderDTO order(String type, ProductRequestDTO... products) {
        OrderDTO order = new OrderDTO();
        order.setCommerce(new CommerceRequestDTO(commerce(C1)));
        order.setCommerceId(C1);
        order.setDelivery(type);
        order.setCustomer(new CustomerRequestDTO());
        // Reads the customer from the session, so login() must have run first or this fails on a
        // null customer.
        order.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        // The products are copied into an ArrayList, which, unlike the list from Arrays.asList,
        // accepts adding and removing.
        order.setProducts(new ArrayList<>(Arrays.asList(products)));
        return order;
    }

    static OrderConfigDTO config() {
        return commerce(C1).getOrdersConfig();
    }

    static <T> T extra(Intent intent, String key, Class<T> type) {
        return new Gson().fromJson(intent.getStringExtra(key), type);
    }

    /**
     * Consumes the next started intent, checks that it targets the given class, and parses the
     * order sent as JSON under extras.order.
     */
    static OrderDTO sentOrder(Activity from, Class<?> to) {
        return extra(next(from, to), "extras.order", OrderDTO.class);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Types the text into the dialog's field and accepts.
    static TextView answerDialog(String text) {
        AlertDialog dialog = dialog();
        // The field is looked up inside the dialog. It is returned so callers can check its error
        // after accepting.
        TextView input = dialog.findViewById(R.id.order_input_edit_text);
        input.setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return input;
    }

    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty string while no dialog exists or the latest one is hidden, so
        // waitDialog keeps polling instead of failing on a null.
        return dialog == null || !dialog.isShowing() ? "" : screenText(dialog.getWindow().getDecorView());
    }

    static void waitDialog(String text) {
        idleUntil(() -> dialogText().contains(text));
    }

    static boolean progressShown() {
        // Looks at every dialog shown so far, not only the latest one.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    // Row i of a list, laid out.
    static View row(Activity activity, int listId, int i) {
        RecyclerView list = activity.findViewById(listId);
        // RecyclerView creates row views only during layout, so the list is measured and laid out
        // at a fixed 1000 by 5000 pixels first. A row outside that area is not laid out and comes
        // back null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list.getLayoutManager().findViewByPosition(i);
    }
}
