/*
 * Start screen that leaves the choice of where to go to SplashPresenter and carries out the
 * presenter's answer. The activity builds its injector component, attaches itself to the injected
 * presenter and calls onCreate, and the presenter then calls back one of the SplashView methods.
 * Login runs as a result-returning activity; on success the activity asks the presenter for the
 * token again. The home routes finish the splash so it leaves the back stack. An update notice
 * swaps the progress bar for a message and a button that opens the store URL given by the
 * presenter.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.mvp.presenters.SplashPresenter;
import com.ixberio.klikinapp.mvp.views.SplashView;

import javax.inject.Inject;

/**
 * Start screen. SplashPresenter decides where to go: to login if no session is saved,
 * to the update notice if a newer version is published, or to the home of the single
 * commerce or that of all the franchise's commerces.
 */
public class SplashActivity extends BaseActivity implements SplashView {

    /**
     * Request code that onActivityResult matches to tell the login result apart from any other
     * result.
     */
    private static final int REQUEST_LOGIN = 1;

    @Inject
    SplashPresenter mPresenter;

    @BindView(R.id.splash_progress_bar)
    View mProgressBar;

    @BindView(R.id.splash_message_text_view)
    TextView mMessageTextView;

    @BindView(R.id.splash_update_button)
    Button mUpdateButton;

    /**
     * Set only by showUpdateAvailableMessage, and null until that call.
     */
    private String mStoreUrl;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the existing task, so the splash becomes the
        // root of a fresh one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // The view is attached before onCreate so the presenter can call back into it straight
        // away.
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    SplashPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showLoginScreen() {
        startActivityForResult(LoginActivity.createIntent(this), REQUEST_LOGIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == RESULT_OK) {
                // Logged in: the start is repeated with the token just saved
                mPresenter.getToken();
            } else {
                // Login was cancelled or failed, so the app closes instead of leaving the splash
                // with nothing to do.
                finish();
            }
        }
    }

    @Override
    public void showSingleHomeScreen(String commerceId) {
        startActivity(SingleHomeActivity.createIntent(this, commerceId));
        // Finishing removes the splash, so Back from the home screen does not return here.
        finish();
    }

    @Override
    public void showHomeScreen() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void showUpdateAvailableMessage(String storeUrl) {
        mStoreUrl = storeUrl;
        mProgressBar.setVisibility(View.GONE);
        mMessageTextView.setText(R.string.splash_update_message);
        mMessageTextView.setVisibility(View.VISIBLE);
        mUpdateButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.splash_update_button)
    void openStore() {
        // Ignores clicks that arrive before a URL was set or when the URL came back empty.
        if (mStoreUrl != null && !mStoreUrl.isEmpty()) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mStoreUrl)));
        }
    }

    @Override
    public void showErrorDialog(String message) {
        // Skips the dialog once the activity is finishing, when its window is about to go away.
        if (isFinishing()) {
            return;
        }
        // Any failure of the start ends at login
        new AlertDialog.Builder(this)
                .setTitle(R.string.error_title)
                .setMessage(message == null || message.isEmpty() ? getString(R.string.error_default) : message)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> showLoginScreen())
                .show();
    }
}
