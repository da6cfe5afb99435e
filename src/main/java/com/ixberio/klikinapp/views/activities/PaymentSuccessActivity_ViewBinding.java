/*
 * ButterKnife binding for PaymentSuccessActivity: the constructor finds every required view in the
 * given root and assigns it straight to the activity's fields. It also wires the success button to
 * close() and loads two colors and two drawables from resources. unbind() undoes the view side by
 * nulling the view fields and detaching the click listener, and it may run only once per binding.
 * A layout missing any listed id makes the constructor throw, so the layout and this list must
 * change together.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Keeps the activity and the one clickable view so unbind() can later clear exactly what the
 * constructor set.
 */
public class PaymentSuccessActivity_ViewBinding implements Unbinder {
  private PaymentSuccessActivity target;

  /**
   * Holds the success button so unbind() can remove its listener without looking the view up
   * again.
   */
  private View view7f0a0368;

  /**
   * Uses the window's decor view as the root so the search covers the whole inflated content;
   * setContentView must already have run or the first required lookup fails.
   */
  public PaymentSuccessActivity_ViewBinding(PaymentSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Steps run in a fixed order: view fields first, then the click listener, then resources. The
   * activity's fields are written directly, so they must not be private.
   */
  public PaymentSuccessActivity_ViewBinding(final PaymentSuccessActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only labels the field in the exception thrown when the id is missing or the
    // view is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.success_booking_kliks_text_view, "field 'mKliksTextView'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    // Separator views are bound as plain View with no cast, so any widget type at these ids is
    // accepted.
    target.mSeparator = Utils.findRequiredView(source, R.id.separator, "field 'mSeparator'");
    // The order details block is cast to CardView; changing its widget type in the layout means
    // changing the field type and this class.
    target.mOrderDetailsContent = Utils.findRequiredViewAsType(source, R.id.order_details_card_view, "field 'mOrderDetailsContent'", CardView.class);
    target.commerceNameTextView = Utils.findRequiredViewAsType(source, R.id.commerce_name_text_view, "field 'commerceNameTextView'", TextView.class);
    target.orderReferenceLabelTextView = Utils.findRequiredViewAsType(source, R.id.order_reference_label, "field 'orderReferenceLabelTextView'", TextView.class);
    target.orderReferenceTextView = Utils.findRequiredViewAsType(source, R.id.order_reference_text_view, "field 'orderReferenceTextView'", TextView.class);
    target.orderTypeLabelTextView = Utils.findRequiredViewAsType(source, R.id.order_type_label, "field 'orderTypeLabelTextView'", TextView.class);
    target.orderTypeTextView = Utils.findRequiredViewAsType(source, R.id.order_type_text_view, "field 'orderTypeTextView'", TextView.class);
    target.pickupTimeLabelTextView = Utils.findRequiredViewAsType(source, R.id.pickup_time_label, "field 'pickupTimeLabelTextView'", TextView.class);
    target.pickupTimeTextView = Utils.findRequiredViewAsType(source, R.id.pickup_time_text_view, "field 'pickupTimeTextView'", TextView.class);
    target.deliveryTimeLabelTextView = Utils.findRequiredViewAsType(source, R.id.delivery_time_label, "field 'deliveryTimeLabelTextView'", TextView.class);
    target.deliveryTimeTextView = Utils.findRequiredViewAsType(source, R.id.delivery_time_text_view, "field 'deliveryTimeTextView'", TextView.class);
    target.orderDateLabelTextView = Utils.findRequiredViewAsType(source, R.id.order_date_label, "field 'orderDateLabelTextView'", TextView.class);
    target.orderDateTextView = Utils.findRequiredViewAsType(source, R.id.order_date_text_view, "field 'orderDateTextView'", TextView.class);
    target.orderOriginLabelTextView = Utils.findRequiredViewAsType(source, R.id.order_origin_label, "field 'orderOriginLabelTextView'", TextView.class);
    target.orderOriginTextView = Utils.findRequiredViewAsType(source, R.id.order_origin_text_view, "field 'orderOriginTextView'", TextView.class);
    target.paymentMethodLabelTextView = Utils.findRequiredViewAsType(source, R.id.payment_method_label, "field 'paymentMethodLabelTextView'", TextView.class);
    target.paymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.payment_method_text_view, "field 'paymentMethodTextView'", TextView.class);
    target.kliksLabelTextView = Utils.findRequiredViewAsType(source, R.id.kliks_label, "field 'kliksLabelTextView'", TextView.class);
    target.kliksTextView = Utils.findRequiredViewAsType(source, R.id.kliks_text_view, "field 'kliksTextView'", TextView.class);
    target.kliksEarnedLabelTextView = Utils.findRequiredViewAsType(source, R.id.kliks_earned_label, "field 'kliksEarnedLabelTextView'", TextView.class);
    target.kliksEarnedTextView = Utils.findRequiredViewAsType(source, R.id.kliks_earned_text_view, "field 'kliksEarnedTextView'", TextView.class);
    target.orderStatusLabelTextView = Utils.findRequiredViewAsType(source, R.id.order_status_label, "field 'orderStatusLabelTextView'", TextView.class);
    target.orderStatusTextView = Utils.findRequiredViewAsType(source, R.id.order_status_text_view, "field 'orderStatusTextView'", TextView.class);
    target.deliveryPriceLabelTextView = Utils.findRequiredViewAsType(source, R.id.delivery_price_label, "field 'deliveryPriceLabelTextView'", TextView.class);
    target.deliveryPriceTextView = Utils.findRequiredViewAsType(source, R.id.delivery_price_text_view, "field 'deliveryPriceTextView'", TextView.class);
    target.bagPriceLabelTextView = Utils.findRequiredViewAsType(source, R.id.bag_price_label, "field 'bagPriceLabelTextView'", TextView.class);
    target.bagPriceTextView = Utils.findRequiredViewAsType(source, R.id.bag_price_text_view, "field 'bagPriceTextView'", TextView.class);
    target.orderPriceLabelTextView = Utils.findRequiredViewAsType(source, R.id.order_price_label, "field 'orderPriceLabelTextView'", TextView.class);
    target.orderPriceTextView = Utils.findRequiredViewAsType(source, R.id.order_price_text_view, "field 'orderPriceTextView'", TextView.class);
    target.observationsTopSeparatorView = Utils.findRequiredView(source, R.id.observations_top_separator, "field 'observationsTopSeparatorView'");
    target.observationsLabelTextView = Utils.findRequiredViewAsType(source, R.id.observations_label, "field 'observationsLabelTextView'", TextView.class);
    target.observationsTextView = Utils.findRequiredViewAsType(source, R.id.observations_text_view, "field 'observationsTextView'", TextView.class);
    target.productsTopSeparatorView = Utils.findRequiredView(source, R.id.products_top_separator, "field 'productsTopSeparatorView'");
    // Only the RecyclerView reference is bound here; its adapter and layout manager are set
    // elsewhere.
    target.productsRecyclerView = Utils.findRequiredViewAsType(source, R.id.products_recycler_view, "field 'productsRecyclerView'", RecyclerView.class);
    // The description names the method this view serves, so a missing button is reported against
    // close().
    view = Utils.findRequiredView(source, R.id.success_booking_button, "method 'close'");
    view7f0a0368 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so close() runs
    // once per burst of taps rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // Resources resolve against the root view's context, which for the one-argument constructor is
    // the activity's window context.
    Context context = source.getContext();
    // ContextCompat returns the resolved color int, which is stored as a value rather than a view
    // reference.
    target.colorConfirmed = ContextCompat.getColor(context, R.color.orderConfirmed);
    target.colorCancelled = ContextCompat.getColor(context, R.color.orderCancelled);
    // Drawables are loaded once at bind time and then reused by the activity.
    target.icConfirmed = ContextCompat.getDrawable(context, R.drawable.ic_booking_confirmed);
    target.icCancelled = ContextCompat.getDrawable(context, R.drawable.ic_booking_cancelled);
  }

  /**
   * Lets the activity drop its view references when it is torn down.
   */
  @Override
  public void unbind() {
    PaymentSuccessActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first means a second call throws even if a later line fails.
    this.target = null;

    target.mTitle = null;
    target.mMessage = null;
    target.mKliksTextView = null;
    target.mNestedScrollView = null;
    target.mSeparator = null;
    target.mOrderDetailsContent = null;
    target.commerceNameTextView = null;
    target.orderReferenceLabelTextView = null;
    target.orderReferenceTextView = null;
    target.orderTypeLabelTextView = null;
    target.orderTypeTextView = null;
    target.pickupTimeLabelTextView = null;
    target.pickupTimeTextView = null;
    target.deliveryTimeLabelTextView = null;
    target.deliveryTimeTextView = null;
    target.orderDateLabelTextView = null;
    target.orderDateTextView = null;
    target.orderOriginLabelTextView = null;
    target.orderOriginTextView = null;
    target.paymentMethodLabelTextView = null;
    target.paymentMethodTextView = null;
    target.kliksLabelTextView = null;
    target.kliksTextView = null;
    target.kliksEarnedLabelTextView = null;
    target.kliksEarnedTextView = null;
    target.orderStatusLabelTextView = null;
    target.orderStatusTextView = null;
    target.deliveryPriceLabelTextView = null;
    target.deliveryPriceTextView = null;
    target.bagPriceLabelTextView = null;
    target.bagPriceTextView = null;
    target.orderPriceLabelTextView = null;
    target.orderPriceTextView = null;
    target.observationsTopSeparatorView = null;
    target.observationsLabelTextView = null;
    target.observationsTextView = null;
    target.productsTopSeparatorView = null;
    // The colors and icons loaded in the constructor are left as they are, because they hold no
    // view references.
    target.productsRecyclerView = null;

    // Removing the listener ensures a later tap cannot reach close() on an activity whose bindings
    // were cleared.
    view7f0a0368.setOnClickListener(null);
    view7f0a0368 = null;
  }
}
