/*
 * Connects an OrdersListAdapter.OrderHolder to the views of one inflated row and later disconnects
 * it. The constructor fills the six text fields and the two buttons, attaches debounced listeners
 * to the buttons and resolves the three status colors from the row's context. unbind clears the
 * view fields and detaches both listeners; a second call throws.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class OrdersListAdapter$OrderHolder_ViewBinding implements Unbinder {
  private OrdersListAdapter.OrderHolder target;

  /**
   * This field and the next keep the two clickable views so unbind can remove their listeners.
   */
  private View view7f0a0262;

  private View view7f0a026a;

  public OrdersListAdapter$OrderHolder_ViewBinding(final OrdersListAdapter.OrderHolder target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a TextView throws here, naming the field in the message.
    target.commerceNameTextView = Utils.findRequiredViewAsType(source, R.id.commerce_name_text_view, "field 'commerceNameTextView'", TextView.class);
    target.referenceTextView = Utils.findRequiredViewAsType(source, R.id.order_reference_text_view, "field 'referenceTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.order_date_text_view, "field 'dateTextView'", TextView.class);
    target.typeTextView = Utils.findRequiredViewAsType(source, R.id.order_type_text_view, "field 'typeTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.order_status_text_view, "field 'statusTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.order_price_text_view, "field 'priceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_details_button, "field 'orderDetailsButton' and method 'onOrderDetailsButtonClicked'");
    // Checked cast to Button for the holder field, while the untyped view is kept for detaching.
    target.orderDetailsButton = Utils.castView(view, R.id.order_details_button, "field 'orderDetailsButton'", Button.class);
    view7f0a0262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderDetailsButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_repeat_button, "field 'orderRepeatButton' and method 'onRepeatOrderButtonClicked'");
    target.orderRepeatButton = Utils.castView(view, R.id.order_repeat_button, "field 'orderRepeatButton'", Button.class);
    view7f0a026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepeatOrderButtonClicked();
      }
    });

    // Colors are resolved once per row as plain ints. unbind leaves them in place.
    Context context = source.getContext();
    target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
    target.colorConfirmed = ContextCompat.getColor(context, R.color.orderConfirmed);
    target.colorCancelled = ContextCompat.getColor(context, R.color.orderCancelled);
  }

  @Override
  public void unbind() {
    OrdersListAdapter.OrderHolder target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commerceNameTextView = null;
    target.referenceTextView = null;
    target.dateTextView = null;
    target.typeTextView = null;
    target.statusTextView = null;
    target.priceTextView = null;
    target.orderDetailsButton = null;
    target.orderRepeatButton = null;

    // Removes listeners that capture target, so the row's views no longer reference the holder.
    view7f0a0262.setOnClickListener(null);
    view7f0a0262 = null;
    view7f0a026a.setOnClickListener(null);
    view7f0a026a = null;
  }
}
