/*
 * Connects a SingleHomeActivity to the views of its inflated screen and later disconnects it. The
 * constructor looks up each view by id, stores it in the matching activity field and attaches a
 * debounced click listener that calls one activity method. Views that get a listener are also kept
 * in this object's own fields, so unbind can detach them after the activity's fields are gone.
 * unbind may run only once per instance, because a second call finds no target and throws.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class SingleHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in. unbind sets this to null, and that null is how a second unbind is
   * detected.
   */
  private SingleHomeActivity target;

  /**
   * This field and the seven below it hold each view that received a click listener, so unbind can
   * still reach those views after clearing the activity's fields.
   */
  private View view7f0a01d9;

  private View view7f0a00a6;

  private View view7f0a025a;

  private View view7f0a0298;

  private View view7f0a02f3;

  private View view7f0a0310;

  private View view7f0a00b7;

  private View view7f0a00b3;

  /**
   * Searches the whole decor view tree. It must run after the activity's layout is in place,
   * because every lookup below is required and throws if its id is missing.
   */
  public SingleHomeActivity_ViewBinding(SingleHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleHomeActivity_ViewBinding(final SingleHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that includes this description string when
    // the id is not found under source, so a missing id fails here rather than later.
    view = Utils.findRequiredView(source, R.id.info_button, "field 'mInfoButton' and method 'showCommerceInfo'");
    target.mInfoButton = view;
    view7f0a01d9 = view;
    // The debouncing listener ignores further clicks on debounced views until the current click
    // has been handled, so a fast double tap calls showCommerceInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCommerceInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.bookings_button, "field 'mBookButton' and method 'showBookings'");
    target.mBookButton = view;
    view7f0a00a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBookings();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_button, "field 'mOrderButton' and method 'startOrdering'");
    target.mOrderButton = view;
    view7f0a025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startOrdering();
      }
    });
    view = Utils.findRequiredView(source, R.id.payments_button, "field 'mPayButton' and method 'startPaymentFlow'");
    target.mPayButton = view;
    view7f0a0298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startPaymentFlow();
      }
    });
    // Display-only view with no listener, so no private reference is kept for it.
    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.kliks_text_view, "field 'mKliksTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.promotions_button, "field 'mPromotionsButton' and method 'viewPromotions'");
    target.mPromotionsButton = view;
    view7f0a02f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewPromotions();
      }
    });
    view = Utils.findRequiredView(source, R.id.rewards_button, "field 'mRewardsButton' and method 'viewRewards'");
    target.mRewardsButton = view;
    view7f0a0310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewRewards();
      }
    });
    // The view must be an androidx GridLayout. Any other class fails the type check here.
    target.mGridLayout = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridLayout'", GridLayout.class);
    target.mTextViewCheckinPromotion = Utils.findRequiredViewAsType(source, R.id.textViewCheckinPromotion, "field 'mTextViewCheckinPromotion'", TextView.class);
    target.mContentCheckinPromotion = Utils.findRequiredView(source, R.id.contentCheckinPromotion, "field 'mContentCheckinPromotion'");
    target.mImageViewCheckinPromotion = Utils.findRequiredViewAsType(source, R.id.imageViewCheckinPromotion, "field 'mImageViewCheckinPromotion'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_not_now, "field 'mNotNowButton' and method 'closeCheckin'");
    // Stored on the activity as a Button after a checked cast, while the untyped view is kept here
    // for removing the listener.
    target.mNotNowButton = Utils.castView(view, R.id.button_not_now, "field 'mNotNowButton'", Button.class);
    view7f0a00b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeCheckin();
      }
    });
    target.mBookTextView = Utils.findRequiredViewAsType(source, R.id.book_text, "field 'mBookTextView'", TextView.class);
    target.mOrderTextView = Utils.findRequiredViewAsType(source, R.id.order_text, "field 'mOrderTextView'", TextView.class);
    target.mInfoTextView = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'mInfoTextView'", TextView.class);
    // Only the click is bound for this button, with no activity field, so view7f0a00b3 is the only
    // reference used to detach it.
    view = Utils.findRequiredView(source, R.id.buttonGetCheckinPromotion, "method 'onCheckinClicked'");
    view7f0a00b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckinClicked();
      }
    });

    // Loaded from the context of the bound view tree. unbind does not clear this field.
    target.mHandDrawable = ContextCompat.getDrawable(source.getContext(), R.drawable.ic_touch_app_white_48dp);
  }

  @Override
  public void unbind() {
    // The field is cleared before any other work, so a repeated call throws even if this call
    // fails partway through.
    SingleHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoButton = null;
    target.mBookButton = null;
    target.mOrderButton = null;
    target.mPayButton = null;
    target.mKliksTextView = null;
    target.mPromotionsButton = null;
    target.mRewardsButton = null;
    target.mGridLayout = null;
    target.mTextViewCheckinPromotion = null;
    target.mContentCheckinPromotion = null;
    target.mImageViewCheckinPromotion = null;
    target.mNotNowButton = null;
    target.mBookTextView = null;
    target.mOrderTextView = null;
    target.mInfoTextView = null;

    // Each listener captures target. Detaching the listeners stops the views from keeping the
    // activity reachable after unbinding.
    view7f0a01d9.setOnClickListener(null);
    view7f0a01d9 = null;
    view7f0a00a6.setOnClickListener(null);
    view7f0a00a6 = null;
    view7f0a025a.setOnClickListener(null);
    view7f0a025a = null;
    view7f0a0298.setOnClickListener(null);
    view7f0a0298 = null;
    view7f0a02f3.setOnClickListener(null);
    view7f0a02f3 = null;
    view7f0a0310.setOnClickListener(null);
    view7f0a0310 = null;
    view7f0a00b7.setOnClickListener(null);
    view7f0a00b7 = null;
    view7f0a00b3.setOnClickListener(null);
    view7f0a00b3 = null;
  }
}
