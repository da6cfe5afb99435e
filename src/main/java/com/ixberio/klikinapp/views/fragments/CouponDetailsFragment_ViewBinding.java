/*
 * Connects the coupon fragment to its inflated layout, filling the button, image and text fields
 * and sending redeem button clicks to redeemCoupon through a debouncing listener. unbind clears
 * every field and the listener, and it can run only once.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class CouponDetailsFragment_ViewBinding implements Unbinder {
  private CouponDetailsFragment target;

  /**
   * Kept so unbind can remove the click listener from the redeem button.
   */
  private View view7f0a0307;

  @UiThread
  public CouponDetailsFragment_ViewBinding(final CouponDetailsFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click target; castView then checks that the view
    // really is a Button.
    view = Utils.findRequiredView(source, R.id.redeem_button, "field 'mRedeemButton' and method 'redeemCoupon'");
    target.mRedeemButton = Utils.castView(view, R.id.redeem_button, "field 'mRedeemButton'", Button.class);
    view7f0a0307 = view;
    // The debouncing listener drops rapid repeat taps, so redeem is not started twice by a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redeemCoupon();
      }
    });
    // These views are bound as fields only and have no click handling.
    target.mCouponImageImageView = Utils.findRequiredViewAsType(source, R.id.coupon_image, "field 'mCouponImageImageView'", ImageView.class);
    target.mCouponNameTextView = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'mCouponNameTextView'", TextView.class);
    target.mCouponCommerceTextView = Utils.findRequiredViewAsType(source, R.id.coupon_commerce, "field 'mCouponCommerceTextView'", TextView.class);
    target.mCouponDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.coupon_description, "field 'mCouponDescriptionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailsFragment target = this.target;
    // target is cleared first, so a second unbind call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRedeemButton = null;
    target.mCouponImageImageView = null;
    target.mCouponNameTextView = null;
    target.mCouponCommerceTextView = null;
    target.mCouponDescriptionTextView = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    view7f0a0307.setOnClickListener(null);
    view7f0a0307 = null;
  }
}
