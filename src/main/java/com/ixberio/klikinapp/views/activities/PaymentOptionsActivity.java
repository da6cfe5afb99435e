/*
 * Shows a payment's options (kliks points, tip, bill splitting, subtotal and total) for a payment
 * passed in as JSON. The presenter owns the values and drives the screen through the view methods.
 * The presenter is also handed the seek bar, tip field and both number pickers to work with
 * directly. The pay button calls startPayment; card selection then runs under request code 10 and,
 * once a card result arrives, createPayment runs. The web-view and success screens both run under
 * request code 2, and a RESULT_OK from them closes this screen with RESULT_OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.PaymentCardDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.presenters.PaymentOptionsPresenter;
import com.ixberio.klikinapp.mvp.views.PaymentOptionsView;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import javax.inject.Inject;

public class PaymentOptionsActivity extends BaseActivity implements PaymentOptionsView {

    /**
     * The payment travels as a Gson JSON string and the boolean from newIntent is stored under the
     * QR key; initPresenter reads both back.
     */
    private static final String EXTRA_PAYMENT = "extras.payment";
    private static final String EXTRA_QR = "extras.qr";

    @BindView(R.id.payment_options_kliks_title_text_view) TextView mKliksTitleTextView;
    @BindView(R.id.kliks_layout) View mKliksLayout;
    @BindView(R.id.payment_options_kliks_text_view) TextView mKliksTextView;
    @BindView(R.id.payment_options_kliks_value_text_view) TextView mKliksValueTextView;
    @BindView(R.id.payment_options_seekbar) SeekBar mSeekBar;
    @BindView(R.id.tip_edit_text) EditText mTipEditText;
    @BindView(R.id.tip_currency_label_text_view) TextView mTipCurrencyLabelTextView;
    @BindView(R.id.payment_options_people_picker) NumberPicker mPeoplePicker;
    @BindView(R.id.payment_options_part_picker) NumberPicker mPartsPicker;
    @BindView(R.id.payment_options_subtotal_text_view) TextView mSubtotalTextView;
    @BindView(R.id.payment_options_total_text_view) TextView mTotalTextView;
    @BindView(R.id.divide_layout) View mDivideLayout;
    @BindView(R.id.divide_pay_layout) View mDividePayLayout;
    @BindView(R.id.tip_layout) View mTipLayout;
    @BindView(R.id.payment_options_finish_button) Button mPayButton;

    @Inject PaymentOptionsPresenter mPresenter;

    /**
     * The boolean qr is stored unchanged and becomes the second argument of setPayment.
     */
    public static Intent newIntent(Context context, PaymentDTO payment, boolean qr) {
        Intent intent = new Intent(context, PaymentOptionsActivity.class);
        intent.putExtra(EXTRA_PAYMENT, new Gson().toJson(payment));
        intent.putExtra(EXTRA_QR, qr);
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_payment_options);
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        // The view is attached before onCreate here, and the payment is set before the presenter
        // receives the seek bar, tip field and pickers.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        mPresenter.setPayment(new Gson().fromJson(getIntent().getStringExtra(EXTRA_PAYMENT),
                PaymentDTO.class), getIntent().getBooleanExtra(EXTRA_QR, false));
        mPresenter.getPoints(mSeekBar);
        mPresenter.setTipView(mTipEditText);
        mPresenter.setPeoplePicker(mPeoplePicker);
        mPresenter.setPartsPicker(mPartsPicker);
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
    PaymentOptionsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setToolbar() {
        getSupportActionBar().setTitle(R.string.payment_method_payment);
    }

    @Override
    public void setTotalKliks(int totalKliks) {
        mKliksLayout.setVisibility(View.VISIBLE);
        mKliksTitleTextView.setVisibility(View.VISIBLE);
        mKliksTitleTextView.setText(String.format(getString(R.string.payment_options_kliks),
                totalKliks));
    }

    @Override
    public void hideKliksLayout() {
        mKliksTitleTextView.setVisibility(View.GONE);
        mKliksLayout.setVisibility(View.GONE);
    }

    @Override
    public void setSelectedKliks(int selectedKliks) {
        mKliksTextView.setText(String.valueOf(selectedKliks));
    }

    @Override
    public void setKliksValue(float value, String currencyCode) {
        mKliksValueTextView.setText(String.format(getString(R.string.cart_equals),
                Currency.format(currencyCode, value)));
    }

    @Override
    public void setSubtotal(float subtotal, String currencyCode) {
        mSubtotalTextView.setText(String.format(getString(R.string.set_price),
                Currency.format(currencyCode, subtotal)));
    }

    @Override
    public void setTotal(float total, String currencyCode) {
        mTotalTextView.setText(String.format(getString(R.string.set_price),
                Currency.format(currencyCode, total)));
    }

    @OnClick(R.id.payment_options_finish_button)
    public void onPayButtonClicked() {
        mPresenter.startPayment();
    }

    @Override
    public void showPaymentCardSelectionScreen() {
        // Request code 10 tells onActivityResult that the result comes from card selection.
        startActivityForResult(SelectPaymentCardActivity.newIntent(this),
                10);
    }

    @Override
    public void showPaymentScreen() {
        mPresenter.createPayment();
    }

    @Override
    public void showWebView(PaymentDTO payment) {
        // The web view and the success screen share request code 2, so a RESULT_OK from either
        // closes this screen.
        startActivityForResult(PaymentWebViewActivity.newIntent(this, payment),
                2);
    }

    @Override
    public void showPaymentConfirmation(String transactionId) {
        startActivityForResult(PaymentSuccessActivity.newIntent(this, transactionId),
                2);
    }

    @Override
    public void showTipLayout(String currencyCode) {
        mTipLayout.setVisibility(View.VISIBLE);
        mTipCurrencyLabelTextView.setText(currencyCode);
    }

    @Override
    public void enablePayButton(boolean enable) {
        mPayButton.setEnabled(enable);
    }

    @Override
    public void setTipValue(float tip, String currencyCode) {}

    @Override
    public void showShareOptions() {
        // The split-bill controls (divide layout and divide-pay layout) are always shown or hidden
        // together.
        mDivideLayout.setVisibility(View.VISIBLE);
        mDividePayLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideShareOptions() {
        mDivideLayout.setVisibility(View.GONE);
        mDividePayLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 10:
                switch (resultCode) {
                    case SelectPaymentCardActivity.RESULT_CARD_SELECTED:
                    case SelectPaymentCardActivity.RESULT_NO_CARD:
                        // The card stays null when there is no data or no "result.card" extra, and
                        // setPaymentCard then receives null before the payment is created.
                        PaymentCardDTO selectedCard = null;
                        if (data != null && data.hasExtra("result.card")) {
                            selectedCard = new Gson().fromJson(
                                    data.getStringExtra("result.card"),
                                    PaymentCardDTO.class);
                        }
                        mPresenter.setPaymentCard(selectedCard);
                        showPaymentScreen();
                        break;

                    default:
                        break;
                }
                break;

            case 2:
                switch (resultCode) {
                    case RESULT_OK:
                        setResult(RESULT_OK);
                        finish();
                        break;

                    default:
                }

                break;

            default:
                break;
        }
    }
}
