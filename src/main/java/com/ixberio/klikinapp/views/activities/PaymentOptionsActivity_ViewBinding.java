/*
 * Connects PaymentOptionsActivity's fifteen bound fields to the views of its layout, checking that
 * each has the declared widget class, and routes pay-button clicks to onPayButtonClicked. Only the
 * pay button has a click listener, so only that one view is kept for unbind to detach. unbind
 * clears every field and the listener, and a second call throws.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.custom.NumberPicker;

public class PaymentOptionsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which marks the binding as cleared.
   */
  private PaymentOptionsActivity target;

  /**
   * The pay button, kept so unbind can remove its listener after the activity's field has been
   * cleared.
   */
  private View view2131362445;

  /**
   * Searches from the window's decor view, so setContentView must have run first, as initUi does
   * before binding.
   */
  public PaymentOptionsActivity_ViewBinding(PaymentOptionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentOptionsActivity_ViewBinding(final PaymentOptionsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or if the view is not the requested
    // class, such as a TextView or SeekBar.
    target.mKliksTitleTextView = Utils.findRequiredViewAsType(source, R.id.payment_options_kliks_title_text_view, "field 'mKliksTitleTextView'", TextView.class);
    // Plain View fields need no class check, so they use findRequiredView.
    target.mKliksLayout = Utils.findRequiredView(source, R.id.kliks_layout, "field 'mKliksLayout'");
    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.payment_options_kliks_text_view, "field 'mKliksTextView'", TextView.class);
    target.mKliksValueTextView = Utils.findRequiredViewAsType(source, R.id.payment_options_kliks_value_text_view, "field 'mKliksValueTextView'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.payment_options_seekbar, "field 'mSeekBar'", SeekBar.class);
    target.mTipEditText = Utils.findRequiredViewAsType(source, R.id.tip_edit_text, "field 'mTipEditText'", EditText.class);
    target.mTipCurrencyLabelTextView = Utils.findRequiredViewAsType(source, R.id.tip_currency_label_text_view, "field 'mTipCurrencyLabelTextView'", TextView.class);
    target.mPeoplePicker = Utils.findRequiredViewAsType(source, R.id.payment_options_people_picker, "field 'mPeoplePicker'", NumberPicker.class);
    target.mPartsPicker = Utils.findRequiredViewAsType(source, R.id.payment_options_part_picker, "field 'mPartsPicker'", NumberPicker.class);
    target.mSubtotalTextView = Utils.findRequiredViewAsType(source, R.id.payment_options_subtotal_text_view, "field 'mSubtotalTextView'", TextView.class);
    target.mTotalTextView = Utils.findRequiredViewAsType(source, R.id.payment_options_total_text_view, "field 'mTotalTextView'", TextView.class);
    target.mDivideLayout = Utils.findRequiredView(source, R.id.divide_layout, "field 'mDivideLayout'");
    target.mDividePayLayout = Utils.findRequiredView(source, R.id.divide_pay_layout, "field 'mDividePayLayout'");
    target.mTipLayout = Utils.findRequiredView(source, R.id.tip_layout, "field 'mTipLayout'");
    // The button is first looked up as a plain View, with a message naming both the field and the
    // click method. castView then checks that it really is a Button before assigning it.
    view = Utils.findRequiredView(source, R.id.payment_options_finish_button, "field 'mPayButton' and method 'onPayButtonClicked'");
    target.mPayButton = Utils.castView(view, R.id.payment_options_finish_button, "field 'mPayButton'", Button.class);
    view2131362445 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls startPayment only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentOptionsActivity target = this.target;
    // A second call to unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the activity holding no references to the detached views.
    target.mKliksTitleTextView = null;
    target.mKliksLayout = null;
    target.mKliksTextView = null;
    target.mKliksValueTextView = null;
    target.mSeekBar = null;
    target.mTipEditText = null;
    target.mTipCurrencyLabelTextView = null;
    target.mPeoplePicker = null;
    target.mPartsPicker = null;
    target.mSubtotalTextView = null;
    target.mTotalTextView = null;
    target.mDivideLayout = null;
    target.mDividePayLayout = null;
    target.mTipLayout = null;
    target.mPayButton = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131362445.setOnClickListener(null);
    view2131362445 = null;
  }
}
