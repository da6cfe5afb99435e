/*
 * Common base of the app's activities. It wraps the base context with ViewPump and runs the
 * subclass's set-up steps in a fixed order on creation. It forwards resume, pause and destroy to
 * the screen's presenter when there is one. It also implements the shared progress and
 * error-dialog View calls, and the action bar's up button finishes the activity.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity implements View {

    @Inject
    CredentialsPreference mCredentialsPreference;

    private ProgressDialog mProgressDialog;

    abstract void initUi();

    abstract void initInjector();

    abstract void initPresenter();

    abstract Presenter getPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so injected fields are set before initUi; the presenter is set up
        // last, once the views exist.
        initInjector();
        initUi();
        initPresenter();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getPresenter may return null for screens without a presenter.
        if (getPresenter() != null) {
            getPresenter().onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getPresenter() != null) {
            getPresenter().onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before teardown so that it is not left on a destroyed window.
        hideProgress();
        if (getPresenter() != null) {
            getPresenter().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgress() {
        // Created once and then reused; it cannot be cancelled, so only hideProgress removes it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.loading));
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showErrorDialog(String message) {
        // No dialog is shown while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // A null or empty message falls back to the default error text.
        new AlertDialog.Builder(this)
                .setTitle(R.string.error_title)
                .setMessage(message == null || message.isEmpty() ? getString(R.string.error_default) : message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void showErrorDialog(int message) {
        showErrorDialog(getString(message));
    }
}
