/*
 * Connects PromotionConfirmationActivity's annotated fields to views under a root view. The
 * constructor looks up each id, stores the view in the activity's field and routes close_button
 * clicks to close(); unbind undoes this. Lookups throw at construction if an id is missing or has
 * the wrong type, so the layout must already be in place.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.custom.ProgressView;

public class PromotionConfirmationActivity_ViewBinding implements Unbinder {
  private PromotionConfirmationActivity target;

  private View closeButtonView;

  public PromotionConfirmationActivity_ViewBinding(PromotionConfirmationActivity target) {
    // Uses the window's decor view as root, which holds the layout only after setContentView, as
    // initUi does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PromotionConfirmationActivity_ViewBinding(PromotionConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessageTextView'", TextView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.promo_name, "field 'mNameTextView'", TextView.class);
    target.mPromoIdTextView = Utils.findRequiredViewAsType(source, R.id.promo_id, "field 'mPromoIdTextView'", TextView.class);
    target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'mImageLogo'", ImageView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mProgressView'", ProgressView.class);
    target.mQrImageView = Utils.findRequiredViewAsType(source, R.id.qr, "field 'mQrImageView'", ImageView.class);
    target.mNoQrLayout = Utils.findRequiredView(source, R.id.no_qr_layout, "field 'mNoQrLayout'");
    target.mQrText = Utils.findRequiredViewAsType(source, R.id.qr_text, "field 'mQrText'", TextView.class);
    target.mTimer = Utils.findRequiredViewAsType(source, R.id.timer_text_view, "field 'mTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_button, "method 'close'");
    closeButtonView = view;
    // DebouncingOnClickListener ignores taps that come before the previous one has been handled,
    // so a quick double tap calls close() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    PromotionConfirmationActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mMessageTextView = null;
    target.mNameTextView = null;
    target.mPromoIdTextView = null;
    target.mImageLogo = null;
    target.mProgressView = null;
    target.mQrImageView = null;
    target.mNoQrLayout = null;
    target.mQrText = null;
    target.mTimer = null;

    // Removing the listener stops clicks from reaching an activity whose view fields are now null.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
