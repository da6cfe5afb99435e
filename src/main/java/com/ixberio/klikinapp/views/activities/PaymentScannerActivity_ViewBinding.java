/*
 * Binds PaymentScannerActivity's code field and routes clicks on the continue button to
 * onContinueClicked through a debouncing listener. The continue button is kept so unbind can
 * remove its listener. unbind nulls the target first, so calling it twice throws.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class PaymentScannerActivity_ViewBinding implements Unbinder {
  private PaymentScannerActivity target;

  private View viewContinueButton;

  public PaymentScannerActivity_ViewBinding(PaymentScannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentScannerActivity_ViewBinding(final PaymentScannerActivity target, View source) {
    this.target = target;

    View view;
    // The view must exist and be an EditText; otherwise the lookup throws with the quoted field
    // name in its message.
    target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.scanner_code_edit_text, "field 'mCodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scanner_continue_button, "method 'onContinueClicked'");
    viewContinueButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentScannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCodeEditText = null;

    viewContinueButton.setOnClickListener(null);
    viewContinueButton = null;
  }
}
