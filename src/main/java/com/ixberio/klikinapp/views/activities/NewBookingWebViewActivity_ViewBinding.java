/*
 * Puts the WebView with id new_booking_web_view into NewBookingWebViewActivity.mWebView when
 * constructed, and sets that field back to null in unbind. Unbind works only once; a second call
 * throws IllegalStateException.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class NewBookingWebViewActivity_ViewBinding implements Unbinder {
  private NewBookingWebViewActivity target;

  public NewBookingWebViewActivity_ViewBinding(NewBookingWebViewActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewBookingWebViewActivity_ViewBinding(NewBookingWebViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.new_booking_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    NewBookingWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
