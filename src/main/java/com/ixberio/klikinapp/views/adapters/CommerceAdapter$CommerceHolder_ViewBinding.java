/*
 * Binds one commerce row's three text views and makes a tap on the row layout call
 * onCommerceClicked on its holder. The row view is kept here so unbind can remove its click
 * listener after the holder's fields are nulled. Unbinding twice throws.
 */
package com.ixberio.klikinapp.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class CommerceAdapter$CommerceHolder_ViewBinding implements Unbinder {
  private CommerceAdapter.CommerceHolder target;

  private View viewCommerceItemLayout;

  public CommerceAdapter$CommerceHolder_ViewBinding(final CommerceAdapter.CommerceHolder target,
      View source) {
    this.target = target;

    View view;
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.commerce_item_name_text_view, "field 'nameTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.commerce_item_address_text_view, "field 'addressTextView'", TextView.class);
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.commerce_item_distance_text_view, "field 'distanceTextView'", TextView.class);
    // The row layout has no field of its own, only the click method, so the view is held in
    // viewCommerceItemLayout to be unbound later.
    view = Utils.findRequiredView(source, R.id.commerce_item_layout, "method 'onCommerceClicked'");
    viewCommerceItemLayout = view;
    // Debouncing ignores rapid repeat taps, so a double tap selects the row once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommerceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommerceAdapter.CommerceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.addressTextView = null;
    target.distanceTextView = null;

    viewCommerceItemLayout.setOnClickListener(null);
    viewCommerceItemLayout = null;
  }
}
