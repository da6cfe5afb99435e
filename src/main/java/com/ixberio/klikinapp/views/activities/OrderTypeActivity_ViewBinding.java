/*
 * Connects OrderTypeActivity's bound fields to the views of its inflated layout and routes clicks
 * on the three option layouts to the activity's handlers. The constructor looks up each view by id
 * and fails immediately if one is missing. unbind undoes every assignment and listener, and it can
 * run only once per binding.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class OrderTypeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which marks the binding as cleared.
   */
  private OrderTypeActivity target;

  /**
   * Each option layout is kept here so unbind can remove its click listener after the activity's
   * own fields have been nulled.
   */
  private View view2131362414;

  private View view2131362418;

  private View view2131362416;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public OrderTypeActivity_ViewBinding(OrderTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderTypeActivity_ViewBinding(final OrderTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message names both the field and the
    // click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.order_type_delivery_layout, "field 'mDeliveryLayout' and method 'deliveryClicked'");
    target.mDeliveryLayout = view;
    view2131362414 = view;
    // A debouncing listener ignores rapid repeat taps, so a double tap starts the presenter's
    // order flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deliveryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_type_take_away_layout, "field 'mTakeAwayLayout' and method 'startTakeAway'");
    target.mTakeAwayLayout = view;
    view2131362418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTakeAway();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_type_on_site_layout, "field 'mOnSiteLayout' and method 'onSiteClicked'");
    target.mOnSiteLayout = view;
    view2131362416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSiteClicked();
      }
    });
    target.orderTypeOnSiteText = Utils.findRequiredViewAsType(source, R.id.order_type_on_site_text, "field 'orderTypeOnSiteText'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderTypeActivity target = this.target;
    // A second call to unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeliveryLayout = null;
    target.mTakeAwayLayout = null;
    target.mOnSiteLayout = null;
    target.orderTypeOnSiteText = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131362414.setOnClickListener(null);
    view2131362414 = null;
    view2131362418.setOnClickListener(null);
    view2131362418 = null;
    view2131362416.setOnClickListener(null);
    view2131362416 = null;
  }
}
