/*
 * Screen where the user enters an email address and sends it to ReminderPresenter. The presenter
 * answers through the ReminderView callbacks to show or clear a format error, or to open the
 * confirmation screen. The field can be prefilled from the extra set by createIntent. When the
 * confirmation screen returns RESULT_OK, this activity also finishes with RESULT_OK, passing the
 * outcome back to whoever started it.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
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
import com.ixberio.klikinapp.mvp.presenters.ReminderPresenter;
import com.ixberio.klikinapp.mvp.views.ReminderView;

import javax.inject.Inject;

public class ReminderActivity extends BaseActivity implements ReminderView {

    /**
     * Supplied by initInjector and must be injected before initPresenter uses it.
     */
    @Inject
    ReminderPresenter mPresenter;

    @BindView(R.id.email_edit_text)
    EditText mEmailEditText;

    @BindView(R.id.email_layout)
    TextInputLayout mEmailLayout;

    @BindString(R.string.error_email_format)
    String mEmailError;

    /**
     * Key shared by createIntent and readPreviousEmail.
     */
    private static final String EXTRA_EMAIL = "reminder.email";

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        // Builds an activity-level component on top of the application-wide one and injects
        // mPresenter.
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public ReminderPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_reminder);
        // Binding must follow setContentView, and readPreviousEmail must follow binding, since it
        // writes into mEmailEditText.
        ButterKnife.bind(this);
        readPreviousEmail();
    }

    @Override
    public void showProgress() {}

    @Override
    public void hideProgress() {}

    @Override
    public void showEmailError() {
        // Error display is switched on before the error_email_format message is set.
        mEmailLayout.setErrorEnabled(true);
        mEmailLayout.setError(mEmailError);
    }

    @Override
    public void hideEmailError() {
        mEmailLayout.setErrorEnabled(false);
    }

    @OnClick(R.id.send_button)
    void onSendButtonClicked() {
        // The raw, untrimmed text goes to the presenter, which decides whether it is valid.
        mPresenter.sendEmail(mEmailEditText.getText().toString());
    }

    @Override
    public void showConfirmationScreen() {
        // Request code 41 must match the check in onActivityResult.
        startActivityForResult(ReminderConfirmationActivity.createIntent(this), 41);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other outcome, such as the user backing out of the confirmation screen, leaves this
        // screen open.
        if (requestCode == 41 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void readPreviousEmail() {
        String email = getIntent().getStringExtra(EXTRA_EMAIL);
        // A null or empty extra leaves the field as the layout defines it.
        if(email != null && !email.equals("")) {
            mEmailEditText.setText(email);
        }
    }

    /**
     * The email may be null, in which case readPreviousEmail skips prefilling.
     */
    public static Intent createIntent(Context context, String email) {
        Intent intent = new Intent(context, ReminderActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        return intent;
    }
}
