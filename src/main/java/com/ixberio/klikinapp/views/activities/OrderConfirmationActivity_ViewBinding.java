/*
 * Binds OrderConfirmationActivity's five text views to their fields, and wires the confirmation
 * button, which has no field of its own, to endProcess. unbind clears all of these bindings.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class OrderConfirmationActivity_ViewBinding implements Unbinder {
  private OrderConfirmationActivity target;

  /**
   * The only reference to the confirmation button, held so that unbind can remove its listener.
   */
  private View view2131362085;

  public OrderConfirmationActivity_ViewBinding(OrderConfirmationActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmationActivity_ViewBinding(final OrderConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_title_text_view, "field 'mTitleTextView'", TextView.class);
    target.mSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_subtitle_text_view, "field 'mSubtitleTextView'", TextView.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_message_text_view, "field 'mMessageTextView'", TextView.class);
    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_kliks, "field 'mKliksTextView'", TextView.class);
    target.mDeliveryTimeTextView = Utils.findRequiredViewAsType(source, R.id.delivery_time_text_view, "field 'mDeliveryTimeTextView'", TextView.class);
    // The button is fetched without a cast because only its click is needed. A missing id throws
    // with the quoted text in the message.
    view = Utils.findRequiredView(source, R.id.confirmation_button, "method 'endProcess'");
    view2131362085 = view;
    // Debounced, so a quick double tap on the confirmation button calls endProcess only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endProcess();
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmationActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mSubtitleTextView = null;
    target.mMessageTextView = null;
    target.mKliksTextView = null;
    target.mDeliveryTimeTextView = null;

    // Removing the listener drops the anonymous listener's hold on target, so the button no longer
    // keeps the activity reachable.
    view2131362085.setOnClickListener(null);
    view2131362085 = null;
  }
}
