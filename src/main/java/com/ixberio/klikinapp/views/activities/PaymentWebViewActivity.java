/*
 * Runs the card-gateway step of a payment. The launch intent carries the payment and, optionally,
 * an order and its configuration as Gson JSON; initPresenter decodes all three and passes them
 * together to the presenter. The presenter drives the screen through PaymentWebViewView:
 * loadPaymentPage points the WebView at a URL, showNotPaidMessage shows a text, and
 * showPaymentConfirmation opens the success screen with or without the order. Each verify click
 * hides the message before asking the presenter again.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.presenters.PaymentWebViewPresenter;
import com.ixberio.klikinapp.mvp.views.PaymentWebViewView;

import javax.inject.Inject;

/**
 * Shows the card gateway page of a pending payment. The verify button asks the backend whether
 * the gateway has paid it: paid opens the success screen (request code 3), whose OK closes this
 * screen with OK; not paid shows a message.
 */
public class PaymentWebViewActivity extends BaseActivity implements PaymentWebViewView {

    private static final String EXTRA_PAYMENT = "extra.payment";
    private static final String EXTRA_ORDER = "extra.order";
    private static final String EXTRA_ORDER_CONFIG = "extra.order_config";

    @BindView(R.id.payment_web_view)
    WebView mWebView;

    @BindView(R.id.payment_web_view_message)
    TextView mMessageTextView;

    @Inject
    PaymentWebViewPresenter mPresenter;

    /**
     * Payment-only launch. The order extras are absent, so initPresenter decodes null for both of
     * them.
     */
    public static Intent newIntent(Context context, PaymentDTO payment) {
        Intent intent = new Intent(context, PaymentWebViewActivity.class);
        intent.putExtra(EXTRA_PAYMENT, new Gson().toJson(payment));
        return intent;
    }

    /**
     * Builds on the one-argument form, so the payment key is shared; the order and the config are
     * added as two more JSON extras.
     */
    public static Intent newIntent(Context context, PaymentDTO payment, OrderDTO order, OrderConfigDTO orderConfig) {
        Intent intent = newIntent(context, payment);
        intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        intent.putExtra(EXTRA_ORDER_CONFIG, new Gson().toJson(orderConfig));
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_payment_web_view);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.payment_web_view_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ButterKnife.bind(this);
        // With JavaScript off, scripts on the loaded page would not run. Setting a plain
        // WebViewClient keeps page navigation inside this WebView rather than opening an external
        // browser.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build().inject(this);
    }

    @Override
    void initPresenter() {
        // One Gson instance decodes all three extras. A missing extra gives a null string, for
        // which Gson returns null, so order and config are null after a payment-only launch.
        Gson gson = new Gson();
        mPresenter.attachView(this);
        mPresenter.onCreate();
        mPresenter.setPayment(gson.fromJson(getIntent().getStringExtra(EXTRA_PAYMENT), PaymentDTO.class),
                gson.fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class),
                gson.fromJson(getIntent().getStringExtra(EXTRA_ORDER_CONFIG), OrderConfigDTO.class));
    }

    @Override
    PaymentWebViewPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void loadPaymentPage(String url) {
        mWebView.loadUrl(url);
    }

    @OnClick(R.id.payment_verify_button)
    void onVerifyClicked() {
        // Hiding first means a repeated not-paid answer shows the message again, rather than
        // leaving an old one from an earlier check visible.
        mMessageTextView.setVisibility(View.GONE);
        mPresenter.verifyPayment();
    }

    @Override
    public void showNotPaidMessage() {
        mMessageTextView.setVisibility(View.VISIBLE);
        mMessageTextView.setText(R.string.payment_not_completed);
    }

    @Override
    public void showPaymentConfirmation(String paymentId, OrderDTO order, OrderConfigDTO orderConfig) {
        // The order alone picks the intent form: a null order uses the id-only form, even if a
        // config was passed.
        Intent intent = order != null
                ? PaymentSuccessActivity.newIntent(this, paymentId, order, orderConfig)
                : PaymentSuccessActivity.newIntent(this, paymentId);
        startActivityForResult(intent, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK from the success screen ends this screen. Backing out of it returns here,
        // where the user can verify again.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
