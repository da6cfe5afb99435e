/*
 * Connects MasterpassPaymentFinishedActivity to its layout: it stores the two text views in the
 * activity and sends close-button clicks to onClosePressed. Each lookup throws if its view is
 * missing. unbind clears the fields and the listener, and a second call throws.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class MasterpassPaymentFinishedActivity_ViewBinding implements Unbinder {
  private MasterpassPaymentFinishedActivity target;

  private View closeButtonView;

  public MasterpassPaymentFinishedActivity_ViewBinding(MasterpassPaymentFinishedActivity target) {
    // With no view given, lookups search the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MasterpassPaymentFinishedActivity_ViewBinding(final MasterpassPaymentFinishedActivity target,
      View source) {
    this.target = target;

    target.mConfirmationTitleTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_title_text_view, "field 'mConfirmationTitleTextView'", TextView.class);
    target.mConfirmationDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_description_text_view, "field 'mConfirmationDescriptionTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onClosePressed'");
    closeButtonView = view;
    // The debouncing listener ignores a click that follows another too closely, so the presenter
    // does not get repeated close requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed();
      }
    });
  }

  @Override
  public void unbind() {
    MasterpassPaymentFinishedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmationTitleTextView = null;
    target.mConfirmationDescriptionTextView = null;

    // Removing the listener drops the view's reference to the activity.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
