/*
 * Connects LoginActivity to its layout: it looks up the views, stores them in the activity's
 * fields, wires the four buttons to their handler methods and loads two error strings. unbind
 * reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixberio.klikinapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each clicked view is kept so unbind can remove its listener later.
   */
  private View lopdButtonView;
  private View loginButtonView;
  private View reminderButtonView;
  private View registerButtonView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no view given, lookups search the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the layout lacks the id or the view has the wrong
    // type; the quoted text names the field in that message.
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'mEmailEditText'", EditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'mPasswordEditText'", EditText.class);
    target.mEmailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'mEmailLayout'", TextInputLayout.class);
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'mPasswordLayout'", TextInputLayout.class);
    target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.facebook_button, "field 'mLoginButton'", LoginButton.class);
    // The LOPD button is both stored in a field and wired to showLopd, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.lopd_button, "field 'mLopdButton' and method 'showLopd'");
    target.mLopdButton = Utils.castView(view, R.id.lopd_button, "field 'mLopdButton'", Button.class);
    lopdButtonView = view;
    // The debouncing listener drops a click that comes right after another, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLopd();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onLoginButtonClicked'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.reminder_button, "method 'showReminderScreen'");
    reminderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showReminderScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_button, "method 'showRegistrationScreen'");
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRegistrationScreen();
      }
    });

    // The error messages are read from the resources of the view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mWrongEmailFormat = res.getString(R.string.error_email_format);
    target.mEmptyField = res.getString(R.string.error_empty_field);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailEditText = null;
    target.mPasswordEditText = null;
    target.mEmailLayout = null;
    target.mPasswordLayout = null;
    target.mLoginButton = null;
    target.mLopdButton = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click handlers.
    lopdButtonView.setOnClickListener(null);
    lopdButtonView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    reminderButtonView.setOnClickListener(null);
    reminderButtonView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }
}
