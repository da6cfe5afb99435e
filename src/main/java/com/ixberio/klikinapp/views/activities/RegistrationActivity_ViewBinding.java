/*
 * Connects RegistrationActivity's annotated view and string fields to a root view. The constructor
 * looks up each required view, wires the register button to onRegisterButtonClicked and reads the
 * three error-message strings from the root's resources. unbind nulls the view fields and detaches
 * the button listener, and a second call fails; the string fields are left as they are. Lookups
 * throw on a missing id, so binding must follow setContentView.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ixberio.klikinapp.R;

public class RegistrationActivity_ViewBinding implements Unbinder {
  private RegistrationActivity target;

  private View registerButtonView;

  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    // The decor view holds the layout only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationActivity_ViewBinding(RegistrationActivity target, View source) {
    this.target = target;

    View view;
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'mEmailEditText'", EditText.class);
    target.mEmailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'mEmailLayout'", TextInputLayout.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'mPasswordEditText'", EditText.class);
    target.mPassLayout = Utils.findRequiredViewAsType(source, R.id.pass_layout, "field 'mPassLayout'", TextInputLayout.class);
    target.mRepeatPasswordEditText = Utils.findRequiredViewAsType(source, R.id.repeat_password_edit_text, "field 'mRepeatPasswordEditText'", EditText.class);
    target.mPassConfirmationLayout = Utils.findRequiredViewAsType(source, R.id.pass_confirmation_layout, "field 'mPassConfirmationLayout'", TextInputLayout.class);
    // The register button is both a field and a click target: it is found once as a plain View,
    // cast to Button for the field, and the same view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.register_button, "field 'mRegisterButton' and method 'onRegisterButtonClicked'");
    // castView throws if the view under register_button is not a Button.
    target.mRegisterButton = Utils.castView(view, R.id.register_button, "field 'mRegisterButton'", Button.class);
    registerButtonView = view;
    // Taps that come before the previous one has been handled are ignored, so a quick double tap
    // gives one createAccount call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterButtonClicked();
      }
    });
    target.mTermsCheckBox = Utils.findRequiredViewAsType(source, R.id.terms_checkbox, "field 'mTermsCheckBox'", CheckBox.class);
    target.mMediaCheckBox = Utils.findRequiredViewAsType(source, R.id.media_checkbox, "field 'mMediaCheckBox'", CheckBox.class);

    // The strings are read once, at bind time, from the resources of the root view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mWrongEmailFormat = res.getString(R.string.error_email_format);
    target.mEmptyField = res.getString(R.string.error_empty_field);
    target.mMatchError = res.getString(R.string.error_password_match);
  }

  @Override
  public void unbind() {
    RegistrationActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailEditText = null;
    target.mEmailLayout = null;
    target.mPasswordEditText = null;
    target.mPassLayout = null;
    target.mRepeatPasswordEditText = null;
    target.mPassConfirmationLayout = null;
    target.mRegisterButton = null;
    target.mTermsCheckBox = null;
    target.mMediaCheckBox = null;

    // Removing the listener stops clicks from reaching an activity whose view fields are now null.
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }
}
