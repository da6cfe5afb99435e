/*
 * Runs the login screen, where a user signs in with email and password or through Facebook, and
 * opens the registration, reminder, confirmation and favourite-commerce screens. Button clicks and
 * the Facebook callback pass input to the injected LoginPresenter, which calls back through the
 * LoginView methods to show field errors, dialogs or the next screen. Screens started with request
 * code 4 report back through onActivityResult, and a success there ends login with RESULT_OK. The
 * Facebook callback manager is shared by the login button and onActivityResult.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.LoginPresenter;
import com.ixberio.klikinapp.mvp.views.LoginView;
import com.ixberio.klikinapp.utils.IxberioBackground;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements LoginView {

    private static final String EXTRA_EMAIL = "reminder.email";

    @Inject
    LoginPresenter mPresenter;

    @BindView(R.id.email_edit_text)
    EditText mEmailEditText;

    @BindView(R.id.password_edit_text)
    EditText mPasswordEditText;

    @BindView(R.id.email_layout)
    TextInputLayout mEmailLayout;

    @BindView(R.id.password_layout)
    TextInputLayout mPasswordLayout;

    @BindView(R.id.facebook_button)
    LoginButton mLoginButton;

    @BindView(R.id.lopd_button)
    Button mLopdButton;

    @BindString(R.string.error_email_format)
    String mWrongEmailFormat;

    @BindString(R.string.error_empty_field)
    String mEmptyField;

    /**
     * Receives the Facebook login result; it is fed from onActivityResult and read by the callback
     * registered in initFacebookButton.
     */
    private CallbackManager mCallbackManager;

    @Override
    public LoginPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initFacebookButton registers its callback on this manager, so the manager must exist
        // before initUi runs.
        mCallbackManager = CallbackManager.Factory.create();
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBackground(this));
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Asks Facebook for the email permission, because the Graph request below reads the
        // "email" field.
        mLoginButton.setReadPermissions("email");
        initFacebookButton();
    }

    private void initFacebookButton() {
        mLoginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = loginResult.getAccessToken();

                // After Facebook login, fetches the user's profile to get their email, then passes
                // the email, Facebook user id and token to the presenter.
                GraphRequest request = GraphRequest.newMeRequest(
                        accessToken, (object, response) -> {
                            try {
                                String email = object.getString("email");
                                mPresenter.loginByFacebook(email, accessToken.getUserId(), accessToken.getToken());
                            } catch (Exception e) {
                                // Any failure reading the email, such as a profile without one,
                                // shows an error dialog instead of logging in.
                                showErrorDialog("");
                            }
                        });
                Bundle parameters = new Bundle();
                // Limits the profile request to the email field, the only value the callback
                // reads.
                parameters.putString("fields", "email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
            }
        });
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build().inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.onCreate();
        mPresenter.attachView(this);
    }

    @Override
    public void showEmailError() {
        mEmailLayout.setErrorEnabled(true);
        mEmailLayout.setError(mWrongEmailFormat);
    }

    @Override
    public void showPasswordError() {
        mPasswordLayout.setErrorEnabled(true);
        mPasswordLayout.setError(mEmptyField);
    }

    @Override
    public void hideEmailError() {
        mEmailLayout.setErrorEnabled(false);
    }

    @Override
    public void hidePasswordError() {
        mPasswordLayout.setErrorEnabled(false);
    }

    @OnClick(R.id.login_button)
    void onLoginButtonClicked() {
        String email = mEmailEditText.getText().toString().trim();
        mEmailEditText.setText(email);
        mPresenter.loginByEmail(email, mPasswordEditText.getText().toString());
    }

    @Override
    public void showHomeScreen() {
        // Tells the caller that login succeeded before closing this screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    @OnClick(R.id.reminder_button)
    public void showReminderScreen() {
        // Sends the email field's current text, untrimmed, to the reminder screen. Request code 41
        // gets no handling in onActivityResult.
        startActivityForResult(ReminderActivity.createIntent(this, mEmailEditText.getText().toString()), 41);
    }

    @Override
    @OnClick(R.id.register_button)
    public void showRegistrationScreen() {
        // Request code 4 is shared with the confirmation and favourite-commerce screens, and
        // onActivityResult handles all three alike.
        startActivityForResult(RegistrationActivity.createIntent(this), 4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook manager first, so the login button's callback can fire
        // when the Facebook flow returns.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
        // For screens started with code 4, RESULT_OK finishes login as a success and result code 2
        // keeps this screen open. Any other code, such as RESULT_CANCELED, is passed on to the
        // caller and closes this screen.
        if (4 == requestCode) {
            if (RESULT_OK == resultCode) {
                showHomeScreen();
            } else if (2 != resultCode) {
                setResult(resultCode);
                finish();
            }
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @OnClick(R.id.lopd_button)
    void showLopd() {
        mPresenter.showFbConditionsDialog(this);
    }

    @Override
    public void showConditionsDialog(Spanned termsText) {
        AlertDialog fbDialog = new AlertDialog.Builder(this)
                .setView(R.layout.dialog_lopd)
                .setNegativeButton(R.string.delivery_cancel, null)
                .setPositiveButton(R.string.delivery_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Starts the Facebook login only after the user accepts the conditions, by
                        // clicking the Facebook button for them.
                        mLoginButton.performClick();
                    }
                }).create();

        // The text view comes from the layout passed to setView, so it is looked up once the
        // dialog is shown and that layout exists.
        fbDialog.setOnShowListener(dialogInterface -> {
            TextView text = fbDialog.findViewById(R.id.dialog_text);
            text.setText(termsText);
            // Makes the links inside the terms text clickable.
            text.setMovementMethod(LinkMovementMethod.getInstance());
        });

        fbDialog.show();
    }

    @Override
    public void showLopdDialog(String privacyConditions, String useConditions) {
        AlertDialog fbDialog = new AlertDialog.Builder(this)
                .setView(R.layout.dialog_lopd)
                .setNegativeButton(R.string.delivery_cancel, null)
                .setPositiveButton(R.string.delivery_continue, (dialogInterface, i) -> mPresenter.doLogin()).create();

        fbDialog.setOnShowListener(dialogInterface -> {
            TextView text = fbDialog.findViewById(R.id.dialog_text);
            // The format string gets the use conditions first and the privacy conditions second,
            // so its placeholders must follow that order; the HTML result keeps its links.
            text.setText(Html.fromHtml(String.format(getString(R.string.registration_accept_double_terms_label),
                    useConditions, privacyConditions)));
            text.setMovementMethod(LinkMovementMethod.getInstance());
        });

        fbDialog.show();
    }

    @Override
    public void showConfirmationAccountScreen(String email, CommerceDTO commerceDTO) {
        startActivityForResult(RegistrationConfirmationActivity.createIntent(this, email, false, commerceDTO),
                4);
    }

    @Override
    public void showFavouriteCommerceScreen(String email) {
        startActivityForResult(FavoriteCommercesActivity.createIntent(this, email, false),
                4);
    }
}
