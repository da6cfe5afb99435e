/*
 * Binds NewOrderActivity's cart counter, price label and cart button to its fields, and routes
 * taps on the button to showCart. unbind clears each of these bindings.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class NewOrderActivity_ViewBinding implements Unbinder {
  private NewOrderActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same button.
   */
  private View view2131361992;

  public NewOrderActivity_ViewBinding(NewOrderActivity target) {
    // With no root given, views are looked up from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public NewOrderActivity_ViewBinding(final NewOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.mCounterTextView = Utils.findRequiredViewAsType(source, R.id.cart_counter_text_view, "field 'mCounterTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.cart_price_text_view, "field 'mPriceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cart_button, "field 'mButton' and method 'showCart'");
    target.mButton = Utils.castView(view, R.id.cart_button, "field 'mButton'", Button.class);
    view2131361992 = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a quick double tap calls showCart only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCart();
      }
    });
  }

  @Override
  public void unbind() {
    NewOrderActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCounterTextView = null;
    target.mPriceTextView = null;
    target.mButton = null;

    view2131361992.setOnClickListener(null);
    view2131361992 = null;
  }
}
