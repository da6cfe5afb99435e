/*
 * Connects the edit-account fragment to its inflated layout. It fills the name, last name, phone,
 * email, birth date and gender fields. It routes two clicks through debouncing listeners: the
 * birth date field opens the date picker, and the edit button submits the form. unbind clears
 * every field and both listeners, and it can run only once.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class EditAccountFragment_ViewBinding implements Unbinder {
  private EditAccountFragment target;

  /**
   * Held only so unbind can remove the edit button's click listener.
   */
  private View view7f0a0185;

  /**
   * Held only so unbind can remove the birth date field's click listener.
   */
  private View view7f0a008d;

  @UiThread
  public EditAccountFragment_ViewBinding(final EditAccountFragment target, View source) {
    this.target = target;

    View view;
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.name_edit_text, "field 'mNameEditText'", EditText.class);
    target.mLastNameEditText = Utils.findRequiredViewAsType(source, R.id.last_name_edit_text, "field 'mLastNameEditText'", EditText.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_edit_text, "field 'mPhoneEditText'", EditText.class);
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'mEmailEditText'", EditText.class);
    // The birth date field is both a bound field and a click target; castView checks that it
    // really is an EditText.
    view = Utils.findRequiredView(source, R.id.birth_date_edit_text, "field 'mBirthDateEditText' and method 'showDatePickerDialog'");
    target.mBirthDateEditText = Utils.castView(view, R.id.birth_date_edit_text, "field 'mBirthDateEditText'", EditText.class);
    view7f0a008d = view;
    // Debouncing keeps a quick double tap from opening two date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePickerDialog();
      }
    });
    target.mGenderSpinner = Utils.findRequiredViewAsType(source, R.id.gender_spinner, "field 'mGenderSpinner'", Spinner.class);
    // The edit button is bound as a click target only, with no field in the fragment.
    view = Utils.findRequiredView(source, R.id.edit_account_button, "method 'onEditClick'");
    view7f0a0185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAccountFragment target = this.target;
    // target is cleared first, so a second unbind call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEditText = null;
    target.mLastNameEditText = null;
    target.mPhoneEditText = null;
    target.mEmailEditText = null;
    target.mBirthDateEditText = null;
    target.mGenderSpinner = null;

    // Both listeners are removed so neither view keeps a reference to the fragment.
    view7f0a008d.setOnClickListener(null);
    view7f0a008d = null;
    view7f0a0185.setOnClickListener(null);
    view7f0a0185 = null;
  }
}
