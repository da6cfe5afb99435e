/*
 * Binds RewardDetailsFragment's seven annotated fields to views in its inflated layout and routes
 * redeem button taps to showConfirmationDialog. unbind reverses each assignment and detaches the
 * listener, so the views no longer reference the fragment.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class RewardDetailsFragment_ViewBinding implements Unbinder {
  private RewardDetailsFragment target;

  /**
   * Holds the redeem button after the fragment's field is nulled, so unbind can still remove its
   * click listener.
   */
  private View view2131362567;

  public RewardDetailsFragment_ViewBinding(final RewardDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is a required one and throws if the layout lacks the id or the view has another
    // type. A missing view shows up at bind time.
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.promotion_name, "field 'mNameTextView'", TextView.class);
    target.mDetailsTextView = Utils.findRequiredViewAsType(source, R.id.promotion_description, "field 'mDetailsTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.promotion_kliks_text_view, "field 'mPriceTextView'", TextView.class);
    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.promotions_kliks_counter, "field 'mKliksTextView'", TextView.class);
    // One lookup serves both the mRedeemButton field and the click handler.
    view = Utils.findRequiredView(source, R.id.redeem_button, "field 'mRedeemButton' and method 'showConfirmationDialog'");
    target.mRedeemButton = Utils.castView(view, R.id.redeem_button, "field 'mRedeemButton'", Button.class);
    view2131362567 = view;
    // The debouncing listener drops a tap that arrives while the previous one is still pending, so
    // the confirm dialog is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showConfirmationDialog();
      }
    });
    target.mPromotionImageView = Utils.findRequiredViewAsType(source, R.id.promotion_image, "field 'mPromotionImageView'", ImageView.class);
    target.mConditionsTextView = Utils.findRequiredViewAsType(source, R.id.promotion_conditions, "field 'mConditionsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardDetailsFragment target = this.target;
    // Calling unbind twice throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTextView = null;
    target.mDetailsTextView = null;
    target.mPriceTextView = null;
    target.mKliksTextView = null;
    target.mRedeemButton = null;
    target.mPromotionImageView = null;
    target.mConditionsTextView = null;

    // Clearing the listener releases the anonymous class that captured the fragment.
    view2131362567.setOnClickListener(null);
    view2131362567 = null;
  }
}
