/*
 * ButterKnife binding for ProductDetailsActivity: the constructor assigns the total price label,
 * quantity picker and product list to the activity's fields. It routes the cancel and add buttons
 * through debounced listeners to cancelProductOrder() and onAddClick(). unbind() nulls those
 * fields and detaches both listeners, and it is allowed only once.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.custom.NumberPicker;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  private ProductDetailsActivity target;

  /**
   * The two buttons are kept so unbind() can detach their listeners.
   */
  private View view7f0a02cd;
  private View view7f0a02cc;

  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTotalPriceTextView = Utils.findRequiredViewAsType(source, R.id.product_details_total_price, "field 'mTotalPriceTextView'", TextView.class);
    // The picker is cast to the app's own NumberPicker, not the platform widget, so the layout
    // must use that class at this id.
    target.mPicker = Utils.findRequiredViewAsType(source, R.id.quantity_picker, "field 'mPicker'", NumberPicker.class);
    target.mProductDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.products_details_recycler, "field 'mProductDetailsRecycler'", RecyclerView.class);
    // Debouncing stops a quick double tap on cancel from calling cancelProductOrder() twice.
    view = Utils.findRequiredView(source, R.id.product_details_cancel_button, "method 'cancelProductOrder'");
    view7f0a02cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelProductOrder();
      }
    });
    // The same guard on add keeps a double tap from asking the presenter to add the product twice
    // in a burst.
    view = Utils.findRequiredView(source, R.id.product_details_add_button, "method 'onAddClick'");
    view7f0a02cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalPriceTextView = null;
    target.mPicker = null;
    target.mProductDetailsRecycler = null;

    view7f0a02cd.setOnClickListener(null);
    view7f0a02cd = null;
    view7f0a02cc.setOnClickListener(null);
    view7f0a02cc = null;
  }
}
