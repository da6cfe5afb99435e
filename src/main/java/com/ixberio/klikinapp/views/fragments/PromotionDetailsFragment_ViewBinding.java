/*
 * Binds PromotionDetailsFragment's annotated fields to views in its inflated layout and sends
 * redeem button taps to showConfirmationDialog. unbind undoes every assignment and removes the
 * listener, so the views stop holding the fragment.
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

public class PromotionDetailsFragment_ViewBinding implements Unbinder {
  private PromotionDetailsFragment target;

  /**
   * Holds the redeem button so unbind can remove its click listener after the field on the
   * fragment has been cleared.
   */
  private View view2131362567;

  public PromotionDetailsFragment_ViewBinding(final PromotionDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has the wrong type, so a
    // layout without these views fails at bind time instead of later.
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.promotion_name, "field 'mNameTextView'", TextView.class);
    target.mDetailsTextView = Utils.findRequiredViewAsType(source, R.id.promotion_description, "field 'mDetailsTextView'", TextView.class);
    target.mPromotionImage = Utils.findRequiredViewAsType(source, R.id.promotion_image, "field 'mPromotionImage'", ImageView.class);
    // Looked up once and reused for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.redeem_button, "field 'mRedeemButton' and method 'showConfirmationDialog'");
    target.mRedeemButton = Utils.castView(view, R.id.redeem_button, "field 'mRedeemButton'", Button.class);
    view2131362567 = view;
    // The debouncing listener ignores a second tap that arrives before the first is processed, so
    // a quick double tap opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showConfirmationDialog();
      }
    });
    target.mPromotionConditions = Utils.findRequiredViewAsType(source, R.id.promotion_conditions, "field 'mPromotionConditions'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionDetailsFragment target = this.target;
    // A second unbind throws. Clearing target first makes any later call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTextView = null;
    target.mDetailsTextView = null;
    target.mPromotionImage = null;
    target.mRedeemButton = null;
    target.mPromotionConditions = null;

    // Dropping the listener releases the anonymous class that holds the fragment.
    view2131362567.setOnClickListener(null);
    view2131362567 = null;
  }
}
