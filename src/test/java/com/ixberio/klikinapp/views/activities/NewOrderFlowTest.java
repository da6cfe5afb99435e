/*
 * Walks the ordering menu from category to product. The menu activity stacks one fragment per
 * level, and the product screen runs through its own ActivityController so its lifecycle can be
 * cycled. Adding to the cart returns RESULT_OK and updates the menu's counter and price.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class NewOrderFlowTest extends OrderSupport {

    /** The menu level shown on top. */
    private static View top(NewOrderActivity menu) {
        // Takes the last fragment the manager lists as the visible level; at least one fragment
        // must be attached.
        List<Fragment> levels = menu.getSupportFragmentManager().getFragments();
        return levels.get(levels.size() - 1).getView();
    }

    /**
     * Unlike tap(View), this does not idle the main looper, so callers that need posted work to
     * run wait with idleUntil afterwards.
     */
    private static void tap(View parent, int layoutId, int row) {
        ((ViewGroup) parent.findViewById(layoutId)).getChildAt(row).performClick();
    }

    @Test
    public void menuProductDetailsAndCart() {
        login();
        NewOrderActivity menu = start(NewOrderActivity.class, NewOrderActivity.createIntent(app(), order("TAKE_AWAY"),
                config(), null, null, null, null, null, null));
        idleUntil(() -> screenText(top(menu)).contains("Postres"));
        tap(top(menu), R.id.order_categories_layout, 0);
        idleUntil(() -> screenText(top(menu)).contains("Margarita"));
        String pizzas = screenText(top(menu));
        assertTrue(pizzas.contains("Especiales de la casa") && pizzas.contains("10,00 €") && pizzas.contains("Alérgenos: Gluten"));

        tap(top(menu), R.id.order_products_layout, 0);
        ActivityController<ProductDetailsActivity> screen = Robolectric.buildActivity(ProductDetailsActivity.class, next(menu, ProductDetailsActivity.class)).setup();
        ProductDetailsActivity product = screen.get();
        click(product, R.id.product_details_add_button);
        screen.pause().stop().restart().resume(); // leaving the app and coming back keeps the marks
        assertTrue(screenText(row(product, R.id.products_details_recycler, 1)).contains("Elige 1"));
        tap(row(product, R.id.products_details_recycler, 1), R.id.option_group_options_layout, 1); // Familiar +4
        // Row 3 opens a list dialog of extras and row 4 a text dialog for a note.
        row(product, R.id.products_details_recycler, 3).performClick();
        dialog().getListView().performItemClick(null, 0, 0); // Mozzarella de búfala +2
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        row(product, R.id.products_details_recycler, 4).performClick();
        answerDialog("Bien hecha");
        ((NumberPicker) product.findViewById(R.id.quantity_picker)).increment();
        // The 10 € pizza plus 4 € and 2 € of choices, doubled by the quantity increment: (10 + 4 +
        // 2) × 2 = 32.
        assertEquals("32,00 €", text(product, R.id.product_details_total_price));
        assertTrue(screenText(row(product, R.id.products_details_recycler, 4)).contains("Bien hecha"));

        click(product, R.id.product_details_add_button);
        assertEquals(Activity.RESULT_OK, shadowOf(product).getResultCode());
        // Counter and price are read as one string so both are checked together: 2 items for 32,00
        // €.
        assertEquals("2 32,00 €", text(menu, R.id.cart_counter_text_view) + " " + text(menu, R.id.cart_price_text_view));
        // The first back press leaves the products level. After idling, the second reaches the
        // categories and, with a non-empty cart, must ask with a dialog instead of finishing.
        menu.onBackPressed();
        idle();
        menu.onBackPressed();
        waitDialog(menu.getString(R.string.new_order_cart_not_empty));
        assertFalse(menu.isFinishing());
    }
}
