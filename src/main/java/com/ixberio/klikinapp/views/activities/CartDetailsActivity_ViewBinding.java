/*
 * Connects a CartDetailsActivity to its views and button handlers. The constructor looks up the
 * required views under the source root and stores them in the activity's fields, then attaches
 * debounced listeners that call changeType, showProductsScreen and goToPayments. unbind clears
 * those fields, detaches the listeners and may be called only once.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class CartDetailsActivity_ViewBinding implements Unbinder {
  private CartDetailsActivity target;

  /**
   * Holds the three buttons that carry listeners, so unbind can detach them; only the type button
   * is also stored on the activity.
   */
  private View view7f0a00cb;

  private View view7f0a00ca;

  private View view7f0a00d0;

  /**
   * Searches the whole window through its decor view, so the activity's layout must already be
   * set.
   */
  public CartDetailsActivity_ViewBinding(CartDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CartDetailsActivity_ViewBinding(final CartDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The type button is both a field and a click target, so it is found once and then cast to
    // Button for the field.
    view = Utils.findRequiredView(source, R.id.cart_details_change_type_button, "field 'mTypeButton' and method 'changeType'");
    target.mTypeButton = Utils.castView(view, R.id.cart_details_change_type_button, "field 'mTypeButton'", Button.class);
    view7f0a00cb = view;
    // Debouncing drops rapid repeat taps, so one burst of clicks opens the type selection screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeType();
      }
    });
    target.mList = Utils.findRequiredViewAsType(source, R.id.cart_details_products_list, "field 'mList'", RecyclerView.class);
    target.mSubtotalTextView = Utils.findRequiredViewAsType(source, R.id.cart_details_subtotal_text_view, "field 'mSubtotalTextView'", TextView.class);
    target.mDeliveryTimeTextView = Utils.findRequiredViewAsType(source, R.id.delivery_time_text_view, "field 'mDeliveryTimeTextView'", TextView.class);
    target.mDeliveryPriceTextView = Utils.findRequiredViewAsType(source, R.id.delivery_price_text_view, "field 'mDeliveryPriceTextView'", TextView.class);
    // The add and finish buttons only get listeners; the binding keeps the sole references to
    // them.
    view = Utils.findRequiredView(source, R.id.cart_details_add_button, "method 'showProductsScreen'");
    view7f0a00ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showProductsScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_details_finish_button, "method 'goToPayments'");
    view7f0a00d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPayments();
      }
    });
  }

  @Override
  public void unbind() {
    CartDetailsActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeButton = null;
    target.mList = null;
    target.mSubtotalTextView = null;
    target.mDeliveryTimeTextView = null;
    target.mDeliveryPriceTextView = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f0a00cb.setOnClickListener(null);
    view7f0a00cb = null;
    view7f0a00ca.setOnClickListener(null);
    view7f0a00ca = null;
    view7f0a00d0.setOnClickListener(null);
    view7f0a00d0 = null;
  }
}
