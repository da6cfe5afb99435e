/*
 * Connects MyAccountFragment to its inflated layout. The constructor finds each required view by
 * id and stores the text views and radios in the fragment's fields. It also installs listeners
 * that forward checked changes and clicks to the fragment's handlers. unbind reverses this by
 * clearing the fragment's fields, removing every listener and dropping its own view references,
 * and it may run only once per binding.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class MyAccountFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, set in the constructor and nulled by unbind, which uses that null to
   * detect a repeated unbind.
   */
  private MyAccountFragment target;

  /**
   * Views that carry listeners are kept here, apart from the fragment's fields, so unbind can
   * still remove their listeners after those fields are nulled.
   */
  private View radioAllView;

  private View transactionsRadioView;

  private View noneRadioView;

  private View editAccountButtonView;

  private View removeAccountButtonView;

  public MyAccountFragment_ViewBinding(MyAccountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view is not a TextView, so a mismatched layout fails at bind time.
    target.mNameLabelTextView = Utils.findRequiredViewAsType(source, R.id.account_name_label_text_view, "field 'mNameLabelTextView'", TextView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.account_name_text_view, "field 'mNameTextView'", TextView.class);
    target.mEmailLabelTextView = Utils.findRequiredViewAsType(source, R.id.account_email_label_text_view, "field 'mEmailLabelTextView'", TextView.class);
    target.mEmailTextView = Utils.findRequiredViewAsType(source, R.id.account_email_text_view, "field 'mEmailTextView'", TextView.class);
    target.mPhoneLabelTextView = Utils.findRequiredViewAsType(source, R.id.account_phone_label_text_view, "field 'mPhoneLabelTextView'", TextView.class);
    target.mPhoneTextView = Utils.findRequiredViewAsType(source, R.id.account_phone_text_view, "field 'mPhoneTextView'", TextView.class);
    target.mBirthDateLabelTextView = Utils.findRequiredViewAsType(source, R.id.account_birthdate_label_text_view, "field 'mBirthDateLabelTextView'", TextView.class);
    target.mBirthDateTextView = Utils.findRequiredViewAsType(source, R.id.account_birthdate_text_view, "field 'mBirthDateTextView'", TextView.class);
    target.mGenderLabelTextView = Utils.findRequiredViewAsType(source, R.id.account_gender_label_text_view, "field 'mGenderLabelTextView'", TextView.class);
    target.mGenderTextView = Utils.findRequiredViewAsType(source, R.id.account_gender_text_view, "field 'mGenderTextView'", TextView.class);
    target.mNoDataTextView = Utils.findRequiredViewAsType(source, R.id.account_no_data_header, "field 'mNoDataTextView'", TextView.class);
    target.mNoDataMessageTextView = Utils.findRequiredViewAsType(source, R.id.account_no_data_message, "field 'mNoDataMessageTextView'", TextView.class);
    target.mCompleteProfileTextView = Utils.findRequiredViewAsType(source, R.id.account_complete_profile, "field 'mCompleteProfileTextView'", TextView.class);
    target.mHelpUsTextView = Utils.findRequiredViewAsType(source, R.id.account_help_us, "field 'mHelpUsTextView'", TextView.class);
    View view;
    // Each radio is found and cast in two steps because the same view also gets a listener. The
    // description names both the field and the method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.radio_all, "field 'mAllRadio' and method 'onCheckedChanged'");
    target.mAllRadio = Utils.castView(view, R.id.radio_all, "field 'mAllRadio'", RadioButton.class);
    radioAllView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_transactions, "field 'mTransactionsRadio' and method 'onCheckedChanged'");
    target.mTransactionsRadio = Utils.castView(view, R.id.radio_transactions, "field 'mTransactionsRadio'", RadioButton.class);
    transactionsRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_none, "field 'mNoneRadio' and method 'onCheckedChanged'");
    target.mNoneRadio = Utils.castView(view, R.id.radio_none, "field 'mNoneRadio'", RadioButton.class);
    noneRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedChanged(button, checked);
      }
    });
    // The edit button has no field; only its click is bound. DebouncingOnClickListener drops
    // further clicks until the main thread has handled the current one, so a fast double tap gives
    // one onCompleteClicked.
    view = Utils.findRequiredView(source, R.id.edit_account_button, "method 'onCompleteClicked'");
    editAccountButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCompleteClicked();
      }
    });
    // The remove button is bound the same way, so a double tap opens a single confirmation dialog.
    view = Utils.findRequiredView(source, R.id.remove_account_button, "method 'onRemoveClicked'");
    removeAccountButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRemoveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyAccountFragment target = this.target;
    // A second call throws because target is already null. Nulling target before the remaining
    // steps keeps that guard in force even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields means it no longer holds the released view hierarchy. Any
    // use after unbind then throws NullPointerException instead of touching stale views.
    target.mNameLabelTextView = null;
    target.mNameTextView = null;
    target.mEmailLabelTextView = null;
    target.mEmailTextView = null;
    target.mPhoneLabelTextView = null;
    target.mPhoneTextView = null;
    target.mBirthDateLabelTextView = null;
    target.mBirthDateTextView = null;
    target.mGenderLabelTextView = null;
    target.mGenderTextView = null;
    target.mNoDataTextView = null;
    target.mNoDataMessageTextView = null;
    target.mCompleteProfileTextView = null;
    target.mHelpUsTextView = null;
    target.mAllRadio = null;
    target.mTransactionsRadio = null;
    target.mNoneRadio = null;

    ((CompoundButton) radioAllView).setOnCheckedChangeListener(null);
    radioAllView = null;
    ((CompoundButton) transactionsRadioView).setOnCheckedChangeListener(null);
    transactionsRadioView = null;
    ((CompoundButton) noneRadioView).setOnCheckedChangeListener(null);
    noneRadioView = null;
    editAccountButtonView.setOnClickListener(null);
    editAccountButtonView = null;
    removeAccountButtonView.setOnClickListener(null);
    removeAccountButtonView = null;
  }
}
