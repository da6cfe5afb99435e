/*
 * Wires NewPaymentCardActivity's four text fields and its save button. The constructor looks up
 * each view by id and fails if a view is missing or of the wrong type, then routes save clicks to
 * onSaveClicked. Unbind nulls the fields and detaches the listener, and it throws if called a
 * second time.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class NewPaymentCardActivity_ViewBinding implements Unbinder {
  private NewPaymentCardActivity target;

  /**
   * The button is not a field on the activity, so it is kept here for unbind to remove its click
   * listener.
   */
  private View viewSaveButton;

  public NewPaymentCardActivity_ViewBinding(NewPaymentCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewPaymentCardActivity_ViewBinding(final NewPaymentCardActivity target, View source) {
    this.target = target;

    View view;
    target.mNumberEditText = Utils.findRequiredViewAsType(source, R.id.new_card_number_edit_text, "field 'mNumberEditText'", EditText.class);
    target.mExpiryEditText = Utils.findRequiredViewAsType(source, R.id.new_card_expiry_edit_text, "field 'mExpiryEditText'", EditText.class);
    target.mCvvEditText = Utils.findRequiredViewAsType(source, R.id.new_card_cvv_edit_text, "field 'mCvvEditText'", EditText.class);
    target.mAliasEditText = Utils.findRequiredViewAsType(source, R.id.new_card_alias_edit_text, "field 'mAliasEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.new_card_save_button, "method 'onSaveClicked'");
    viewSaveButton = view;
    // The debouncing listener drops a click that arrives straight after another, so a double tap
    // does not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewPaymentCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberEditText = null;
    target.mExpiryEditText = null;
    target.mCvvEditText = null;
    target.mAliasEditText = null;

    // Detaching the listener stops a later click from reaching an activity whose fields are now
    // null.
    viewSaveButton.setOnClickListener(null);
    viewSaveButton = null;
  }
}
