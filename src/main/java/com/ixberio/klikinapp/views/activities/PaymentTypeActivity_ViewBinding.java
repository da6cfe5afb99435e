/*
 * ButterKnife binding for PaymentTypeActivity: it binds no fields and only attaches click
 * listeners to the manual entry and QR buttons, forwarding them to showPriceDialog() and showQr().
 * unbind() detaches both listeners once.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class PaymentTypeActivity_ViewBinding implements Unbinder {
  private PaymentTypeActivity target;

  /**
   * Manual entry button, kept so unbind() can clear its listener.
   */
  private View view7f0a0289;

  /**
   * QR button, kept for the same purpose.
   */
  private View view7f0a0296;

  public PaymentTypeActivity_ViewBinding(PaymentTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentTypeActivity_ViewBinding(final PaymentTypeActivity target, View source) {
    this.target = target;

    View view;
    // A missing button id throws here, naming the method it was meant to trigger.
    view = Utils.findRequiredView(source, R.id.payment_manual_button, "method 'showPriceDialog'");
    view7f0a0289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPriceDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_qr_button, "method 'showQr'");
    view7f0a0296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showQr();
      }
    });
  }

  /**
   * Throws on a second call, because target is cleared before the listeners are removed.
   */
  @Override
  public void unbind() {
    PaymentTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a0289.setOnClickListener(null);
    view7f0a0289 = null;
    view7f0a0296.setOnClickListener(null);
    view7f0a0296 = null;
  }
}
