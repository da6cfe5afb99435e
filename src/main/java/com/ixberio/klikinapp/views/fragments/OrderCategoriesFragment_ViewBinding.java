/*
 * Butter Knife binding for OrderCategoriesFragment: the constructor finds the title text view and
 * the two list layouts in the inflated view and stores them in the fragment, and unbind clears
 * them again.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class OrderCategoriesFragment_ViewBinding implements Unbinder {
  private OrderCategoriesFragment target;

  public OrderCategoriesFragment_ViewBinding(OrderCategoriesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type; the quoted field
    // name goes into that error.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.order_category_title_text_view, "field 'mTitleTextView'", TextView.class);
    target.mCategoriesLayout = Utils.findRequiredViewAsType(source, R.id.order_categories_layout, "field 'mCategoriesLayout'", LinearLayout.class);
    target.mProductsLayout = Utils.findRequiredViewAsType(source, R.id.order_products_layout, "field 'mProductsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderCategoriesFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mCategoriesLayout = null;
    target.mProductsLayout = null;
  }
}
