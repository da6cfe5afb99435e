/*
 * Shows the sign-up form and serves as the view for RegistrationPresenter. The register button
 * passes the raw email, both passwords and the two checkbox states to createAccount. The presenter
 * answers through the show and hide error methods, setButtonEnabled, the terms-label setters and
 * the two navigation methods. Dagger fills mPresenter in initInjector, and initPresenter then
 * attaches this view before calling onCreate. Each follow-up screen starts with request code 4;
 * when it returns, this screen closes and passes RESULT_OK on only if that screen reported
 * success, while back reports result 2.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.RegistrationPresenter;
import com.ixberio.klikinapp.mvp.views.RegistrationView;

import javax.inject.Inject;

public class RegistrationActivity extends BaseActivity implements RegistrationView{

  /**
   * Views binding attributes
   */

  @BindView(R.id.email_edit_text)
  EditText mEmailEditText;
  @BindView(R.id.email_layout)
  TextInputLayout mEmailLayout;
  @BindView(R.id.password_edit_text)
  EditText mPasswordEditText;
  @BindView(R.id.pass_layout)
  TextInputLayout mPassLayout;
  @BindView(R.id.repeat_password_edit_text)
  EditText mRepeatPasswordEditText;
  @BindView(R.id.pass_confirmation_layout)
  TextInputLayout mPassConfirmationLayout;
  @BindView(R.id.register_button)
  Button mRegisterButton;
  @BindView(R.id.terms_checkbox)
  CheckBox mTermsCheckBox;
  @BindView(R.id.media_checkbox)
  CheckBox mMediaCheckBox;

  /**
   * Injected attributes
   */

  @Inject
  RegistrationPresenter mPresenter;

  /**
   * Bind String resources that will be show as error messages
   */
  @BindString(R.string.error_email_format)
  String mWrongEmailFormat;
  @BindString(R.string.error_empty_field)
  String mEmptyField;
  @BindString(R.string.error_password_match)
  String mMatchError;

  public static Intent createIntent(Context context) {
    return new Intent(context, RegistrationActivity.class);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 4: request code used when starting the account creation screens
    if (requestCode == 4 && resultCode == RESULT_OK) {
      setResult(RESULT_OK);
    }
    // Finishes for every request and result, so a cancelled follow-up screen also closes the form;
    // without RESULT_OK the caller gets whatever result was set before, RESULT_CANCELED if none.
    finish();
  }

  @Override
  void initUi() {
    setContentView(R.layout.activity_registration);
    ButterKnife.bind(this);
    // LinkMovementMethod makes links in the checkbox label tappable instead of only toggling the
    // box.
    mTermsCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
  }

  @Override
  void initInjector() {
    IxberioApplication application = (IxberioApplication) getApplication();
    // Builds an activity-scoped component on top of the application's AppComponent; mPresenter
    // stays null until inject runs, so initPresenter depends on this having run first.
    DaggerActivitiesComponent.builder()
        .activityModule(new ActivityModule(this))
        .appComponent(application.getAppComponent())
        .build()
        .inject(this);
  }

  @Override
  public RegistrationPresenter getPresenter() {
    return mPresenter;
  }

  @Override
  void initPresenter() {
    // attachView comes first so that anything onCreate triggers can already call back into this
    // view.
    mPresenter.attachView(this);
    mPresenter.onCreate();
  }

  @Override
  public void showEmailError() {
    // The error is enabled before its text is set; the matching hide method turns it off again.
    mEmailLayout.setErrorEnabled(true);
    mEmailLayout.setError(mWrongEmailFormat);
  }

  @Override
  public void hideEmailError() {
    mEmailLayout.setErrorEnabled(false);
  }

  @Override
  public void showPasswordError() {
    mPassLayout.setErrorEnabled(true);
    mPassLayout.setError(mEmptyField);
  }

  @Override
  public void hidePasswordError() {
    mPassLayout.setErrorEnabled(false);
  }

  @Override
  public void showRepeatPasswordError() {
    mPassConfirmationLayout.setErrorEnabled(true);
    mPassConfirmationLayout.setError(mEmptyField);
  }

  @Override
  public void hideRepeatPasswordError() {
    mPassConfirmationLayout.setErrorEnabled(false);
  }

  @Override
  public void showMatchPasswordsError() {
    // Puts the same mismatch text on both password layouts; mPassLayout is shared with
    // showPasswordError, so whichever runs last decides the message it shows.
    mPassLayout.setErrorEnabled(true);
    mPassLayout.setError(mMatchError);
    mPassConfirmationLayout.setErrorEnabled(true);
    mPassConfirmationLayout.setError(mMatchError);
  }

  @Override
  public void hideMatchPasswordsError() {
    // Also clears any empty-field error on mPassLayout, since both errors use that layout.
    mPassLayout.setErrorEnabled(false);
    mPassConfirmationLayout.setErrorEnabled(false);
  }

  @Override
  public void showTermsErrorMessage() {
    showErrorDialog(R.string.registration_accept_terms_message);
  }

  @Override
  public void showProgress() {

  }

  @Override
  public void hideProgress() {

  }


  @Override
  public void showConfirmationAccountScreen(CommerceDTO commerce) {
    // Passes the typed email and the media checkbox state to the profile screen along with the
    // commerce the presenter supplies; request code 4 routes its result to onActivityResult.
    startActivityForResult(
        RegistrationConfirmationActivity.createIntent(this,
            mEmailEditText.getText().toString(),
            mMediaCheckBox.isChecked(),
            commerce),
        4);
  }

  @Override
  public void showFavouriteCommerceScreen() {
    // Same email and checkbox extras without a commerce, for the favourite-commerce screen; both
    // paths share request code 4.
    startActivityForResult(
        FavoriteCommercesActivity.createIntent(this,
            mEmailEditText.getText().toString(),
            mMediaCheckBox.isChecked()),
        4);
  }

  @Override
  public void setButtonEnabled(boolean enabled) {
    mRegisterButton.setEnabled(enabled);
  }

  @Override
  public void setDoubleLopd(String privacyUrl, String termsUrl) {
    mTermsCheckBox.setVisibility(View.VISIBLE);
    String termsText = String.format(getString(R.string.registration_accept_double_terms_label),
                                      termsUrl, privacyUrl);
    mTermsCheckBox.setText(Html.fromHtml(termsText));
    mTermsCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
  }

  @Override
  public void setSingleLopd() {
    mTermsCheckBox.setVisibility(View.VISIBLE);
    // Like setDoubleLopd, but with a fixed label and no URLs inserted.
    String singleLopdText = getString(R.string.registration_accept_terms_label);
    mTermsCheckBox.setText(Html.fromHtml(singleLopdText));
    mTermsCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
  }

  @OnClick(R.id.register_button)
  void onRegisterButtonClicked() {
    // No check happens here; the text is sent as typed and any errors come back through the show
    // methods above.
    mPresenter.createAccount(
        mEmailEditText.getText().toString(),
        mPasswordEditText.getText().toString(),
        mRepeatPasswordEditText.getText().toString(),
        mTermsCheckBox.isChecked(),
        mMediaCheckBox.isChecked());
  }

  @Override
  public void onBackPressed() {
    // 2: result reported when the registration is cancelled
    setResult(2);
    super.onBackPressed();
  }
}
