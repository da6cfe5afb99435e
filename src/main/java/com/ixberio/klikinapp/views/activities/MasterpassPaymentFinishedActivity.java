/*
 * Shows the outcome of a Masterpass payment, either confirmed or cancelled, and lets the user
 * close it. The outcome comes in an Intent extra and goes to the presenter, which calls
 * showConfirmation or showCancellation. The close button, the back key and the home button all go
 * to the presenter's onClosePressed, which ends through end(confirmed).
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.mvp.presenters.MasterpassPaymentFinishedPresenter;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.mvp.views.MasterpassPaymentFinishedView;

import javax.inject.Inject;

public class MasterpassPaymentFinishedActivity extends BaseActivity implements MasterpassPaymentFinishedView {

    private static final String EXTRA_PAYMENT_CONFIRMED = "extra.confirmed";

    @BindView(R.id.confirmation_title_text_view)
    TextView mConfirmationTitleTextView;
    @BindView(R.id.confirmation_description_text_view)
    TextView mConfirmationDescriptionTextView;

    @Inject
    MasterpassPaymentFinishedPresenter mPresenter;

    /**
     * The only way this screen receives the payment outcome; initPresenter reads the extra.
     */
    public static Intent newIntent(Context ctx, boolean paymentConfirmed) {
        Intent intent = new Intent(ctx, MasterpassPaymentFinishedActivity.class);
        intent.putExtra(EXTRA_PAYMENT_CONFIRMED, paymentConfirmed);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home item goes to the presenter like the close button. Every item is reported as
        // handled, even those that are not home.
        if (itemId == android.R.id.home) {
            mPresenter.onClosePressed();
        }
        return true;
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
    void initUi() {
        setContentView(R.layout.activity_masterpass_payment_finished);
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();

        // A missing extra counts as a confirmed payment.
        boolean isPaymentConfirmed = getIntent().getBooleanExtra(EXTRA_PAYMENT_CONFIRMED, true);
        mPresenter.setPaymentConfirmed(isPaymentConfirmed);
    }

    @Override
    Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showConfirmation() {
        mConfirmationTitleTextView.setText(R.string.payment_method_masterpass_title_ok);
        mConfirmationDescriptionTextView.setText(R.string.payment_method_masterpass_description_ok);
    }

    @Override
    public void showCancellation() {
        mConfirmationTitleTextView.setText(R.string.payment_method_masterpass_title_error);
        mConfirmationDescriptionTextView.setText(R.string.payment_method_masterpass_description_error);
    }

    @OnClick(R.id.close_button)
    public void onClosePressed() {
        mPresenter.onClosePressed();
    }

    @Override
    public void onBackPressed() {
        // Overridden so the back key does not simply close the screen; the presenter decides how
        // it ends.
        mPresenter.onClosePressed();
    }

    @Override
    public void end(boolean confirmed) {
        // A confirmed payment goes back to the splash screen, while a cancelled one returns
        // RESULT_OK to the screen that opened this one.
        if (confirmed) {
            showSplashScreen();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showSplashScreen() {
        Intent intent = new Intent(this, SplashActivity.class);
        // CLEAR_TOP removes any activities above an existing SplashActivity in the task, so the
        // user starts over from the splash screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

}
