/*
 * Screen for choosing how to enter a payment: by manual price entry in a bill dialog or by
 * scanning a QR code. The PaymentDTO arrives as JSON in the launching intent and goes to the
 * presenter, which decides which screen to open next. Bill input returns through onBillInput to
 * the presenter. Both child screens are started with request code 2, and an OK result from either
 * closes this screen with OK as well.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.presenters.PaymentTypePresenter;
import com.ixberio.klikinapp.mvp.views.PaymentTypeView;
import com.ixberio.klikinapp.views.fragments.dialogs.BillDialog;

import javax.inject.Inject;

public class PaymentTypeActivity extends BaseActivity implements PaymentTypeView, BillDialog.BillInputListener {
  private static final String EXTRA_PAYMENT = "extras.payment";
  private static final String DIALOG_BILL   = "dialog.bill";

  /**
   * Serializes the payment to a JSON string with Gson, so the receiver gets a rebuilt copy rather
   * than the caller's object.
   */
  public static Intent newIntent(Context context, PaymentDTO payment) {
    Intent intent = new Intent(context, PaymentTypeActivity.class);
    intent.putExtra(EXTRA_PAYMENT, new Gson().toJson(payment));
    return intent;
  }

  @Inject PaymentTypePresenter mPresenter;

  @Override
  void initUi() {
    setContentView(R.layout.activity_payment_type);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    ButterKnife.bind(this);
  }

  @Override
  void initPresenter() {
    // The view is attached before onCreate and setPayment, so the presenter can call back into
    // this activity while it receives the payment.
    mPresenter.attachView(this);
    mPresenter.onCreate();
    String paymentString = getIntent().getStringExtra(EXTRA_PAYMENT);
    // A missing extra yields a null string, and Gson then returns a null payment that is passed on
    // unchecked.
    PaymentDTO payment = new Gson().fromJson(paymentString, PaymentDTO.class);
    mPresenter.setPayment(payment);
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
  PaymentTypePresenter getPresenter() {
    return mPresenter;
  }

  @Override
  public void showProgress() {

  }

  @Override
  public void hideProgress() {

  }

  @OnClick(R.id.payment_manual_button)
  @Override
  public void showPriceDialog() {
    FragmentManager fm = getSupportFragmentManager();
    // The dialog is shown under a fixed tag; its result comes back through onBillInput.
    BillDialog billDialog = BillDialog.newInstance(BillDialog.PARENT_TYPE_ACTIVITY);
    billDialog.show(fm, DIALOG_BILL);
  }

  @OnClick(R.id.payment_qr_button)
  void showQr() {
    mPresenter.showQrReader();
  }

  @Override
  public void showQrScreen(PaymentDTO payment) {
    // Request code 2 is shared with the payment options screen, so onActivityResult handles both
    // the same way.
    startActivityForResult(PaymentScannerActivity.newIntent(this, payment), 2);
  }

  @Override
  public void setToolbar(String title, String name) {
    getSupportActionBar().setTitle(title);
    getSupportActionBar().setSubtitle(name);
  }

  @Override
  public void onBillInput(float price, String comment) {
    // Forwards the price and comment unchanged; the presenter decides what happens next.
    mPresenter.updateBill(price, comment);
  }

  @Override
  public void showPaymentOptionsScreen(PaymentDTO payment) {
    Intent intent = PaymentOptionsActivity.newIntent(this, payment, false);
    startActivityForResult(intent, 2);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only an OK result with code 2 finishes this screen and passes OK up the chain; a cancel
    // leaves the user here to choose again.
    if (resultCode == Activity.RESULT_OK && requestCode == 2) {
      setResult(Activity.RESULT_OK);
      finish();
    }
  }
}
