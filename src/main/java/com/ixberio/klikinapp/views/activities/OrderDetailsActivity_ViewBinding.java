/*
 * Connects OrderDetailsActivity's fourteen view fields and its repeat button to the layout. The
 * constructor looks up each id in the given root and fails at once if a view is missing or, for
 * typed lookups, of another class; repeat clicks are sent to onRepeatClicked. Unbind clears all
 * fields and detaches the click listener, and it throws if the bindings were already cleared.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are gone.
   */
  private OrderDetailsActivity target;

  /**
   * The repeat button is not stored on the activity, so it is kept here for unbind to detach its
   * listener.
   */
  private View repeatButton;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // With no source view given, the whole window's decor view is searched, so the content view
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.order_details_title_text_view, "field 'mTitleTextView'", TextView.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.order_details_message_text_view, "field 'mMessageTextView'", TextView.class);
    target.mCommerceNameTextView = Utils.findRequiredViewAsType(source, R.id.commerce_name_text_view, "field 'mCommerceNameTextView'", TextView.class);
    target.mReferenceTextView = Utils.findRequiredViewAsType(source, R.id.order_reference_text_view, "field 'mReferenceTextView'", TextView.class);
    target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.order_type_text_view, "field 'mTypeTextView'", TextView.class);
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.order_date_text_view, "field 'mDateTextView'", TextView.class);
    target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.order_status_text_view, "field 'mStatusTextView'", TextView.class);
    // The two layout rows are found as plain View, with no type check; the activity only toggles
    // their visibility.
    target.mPickupTimeLayout = Utils.findRequiredView(source, R.id.pickup_time_layout, "field 'mPickupTimeLayout'");
    target.mPickupTimeTextView = Utils.findRequiredViewAsType(source, R.id.pickup_time_text_view, "field 'mPickupTimeTextView'", TextView.class);
    target.mPaymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.payment_method_text_view, "field 'mPaymentMethodTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.order_price_text_view, "field 'mPriceTextView'", TextView.class);
    target.mObservationsLayout = Utils.findRequiredView(source, R.id.observations_layout, "field 'mObservationsLayout'");
    target.mObservationsTextView = Utils.findRequiredViewAsType(source, R.id.observations_text_view, "field 'mObservationsTextView'", TextView.class);
    target.mProductsRecyclerView = Utils.findRequiredViewAsType(source, R.id.products_recycler_view, "field 'mProductsRecyclerView'", RecyclerView.class);
    // The description names the method, so the error for a missing button says which click handler
    // needed it.
    view = Utils.findRequiredView(source, R.id.order_details_repeat_button, "method 'onRepeatClicked'");
    repeatButton = view;
    // Debounced, so a quick double tap does not start the repeat twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepeatClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.mTitleTextView = null;
    target.mMessageTextView = null;
    target.mCommerceNameTextView = null;
    target.mReferenceTextView = null;
    target.mTypeTextView = null;
    target.mDateTextView = null;
    target.mStatusTextView = null;
    target.mPickupTimeLayout = null;
    target.mPickupTimeTextView = null;
    target.mPaymentMethodTextView = null;
    target.mPriceTextView = null;
    target.mObservationsLayout = null;
    target.mObservationsTextView = null;
    target.mProductsRecyclerView = null;

    // Removing the listener stops a late click from reaching an activity whose fields are null.
    repeatButton.setOnClickListener(null);
    repeatButton = null;
  }
}
