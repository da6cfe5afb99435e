/*
 * Binds PaymentWebViewActivity's WebView and message text and sends verify-button clicks to
 * onVerifyClicked. The verify button is stored so unbind can detach its listener. unbind clears
 * the target first, then the two fields, then the listener. A second call finds the target null
 * and throws.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class PaymentWebViewActivity_ViewBinding implements Unbinder {
  private PaymentWebViewActivity target;

  private View viewVerifyButton;

  public PaymentWebViewActivity_ViewBinding(PaymentWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentWebViewActivity_ViewBinding(final PaymentWebViewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.payment_web_view, "field 'mWebView'", WebView.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.payment_web_view_message, "field 'mMessageTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payment_verify_button, "method 'onVerifyClicked'");
    viewVerifyButton = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onVerifyClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mMessageTextView = null;

    viewVerifyButton.setOnClickListener(null);
    viewVerifyButton = null;
  }
}
