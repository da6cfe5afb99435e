/*
 * Runs the scanning step of a payment in the MVP split. The activity builds its Dagger graph,
 * gives the presenter the PaymentDTO decoded from its launch intent, and forwards each code to the
 * presenter. The presenter answers through the PaymentScannerView callbacks: it flags the code
 * field, opens a BillDialog whose listener method here, onBillInput, passes price and comment to
 * updateBill, or opens payment options. Launch it through newIntent so the payment extra is
 * present.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.presenters.PaymentScannerPresenter;
import com.ixberio.klikinapp.mvp.views.PaymentScannerView;
import com.ixberio.klikinapp.views.fragments.dialogs.BillDialog;

import javax.inject.Inject;

/**
 * Reads the payment QR of a commerce. The camera is a device: this stand-in takes the code typed
 * in its field (or set with onCodeRead) and hands it to the presenter. The payment options screen
 * runs under request code 2; its OK closes this screen with OK.
 */
public class PaymentScannerActivity extends BaseActivity implements PaymentScannerView, BillDialog.BillInputListener {

    private static final String EXTRA_PAYMENT = "extras.payment";
    private static final String DIALOG_BILL = "dialog.bill";

    @BindView(R.id.scanner_code_edit_text)
    EditText mCodeEditText;

    @Inject
    PaymentScannerPresenter mPresenter;

    /**
     * The payment travels as a Gson JSON string under EXTRA_PAYMENT; initPresenter decodes it with
     * the same key and class.
     */
    public static Intent newIntent(Context context, PaymentDTO payment) {
        Intent intent = new Intent(context, PaymentScannerActivity.class);
        intent.putExtra(EXTRA_PAYMENT, new Gson().toJson(payment));
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_payment_scanner);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.payment_scanner_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Binding must follow setContentView, because ButterKnife looks the views up in the layout
        // that was just inflated.
        ButterKnife.bind(this);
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
        // The view is attached and onCreate is run before the payment is set. A missing extra
        // gives a null string, and Gson returns null for a null string, so the presenter can
        // receive a null payment.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        mPresenter.setPayment(new Gson().fromJson(getIntent().getStringExtra(EXTRA_PAYMENT), PaymentDTO.class));
    }

    @Override
    PaymentScannerPresenter getPresenter() {
        return mPresenter;
    }

    @OnClick(R.id.scanner_continue_button)
    void onContinueClicked() {
        // Reuses onCodeRead, so typed codes and codes read by the scanner take one path.
        onCodeRead(mCodeEditText.getText().toString());
    }

    /**
     * A code read by the scanner.
     */
    public void onCodeRead(String code) {
        // Clears any earlier error before the presenter checks the new code, which may call
        // showCodeError again.
        mCodeEditText.setError(null);
        mPresenter.onCodeRead(code);
    }

    @Override
    public void showCodeError() {
        mCodeEditText.setError(getString(R.string.payment_scanner_code_error));
    }

    @Override
    public void showPriceDialog() {
        BillDialog.newInstance(BillDialog.PARENT_TYPE_ACTIVITY).show(getSupportFragmentManager(), DIALOG_BILL);
    }

    @Override
    public void onBillInput(float price, String comment) {
        mPresenter.updateBill(price, comment);
    }

    @Override
    public void showPaymentOptionsScreen(PaymentDTO payment) {
        startActivityForResult(PaymentOptionsActivity.newIntent(this, payment, true), 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK from the options screen ends the scan with OK. A cancel from there leaves the
        // user on this screen to try again.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
