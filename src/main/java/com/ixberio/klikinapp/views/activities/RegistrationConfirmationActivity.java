/*
 * Collects profile details after sign-up and hands them to RegistrationConfirmationPresenter. The
 * email, a media flag and a commerce as Gson JSON arrive as extras written by createIntent.
 * createProfile decodes the commerce and sends the session customer's id, both names, the email
 * and the phone to updateCustomer. The birth date comes from a picker dialog whose choice goes to
 * the presenter as a Date, and updateDate(String) writes any text it is given into the birth-date
 * field. showHomeScreen ends with RESULT_OK, which RegistrationActivity forwards to its own
 * caller.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.presenters.RegistrationConfirmationPresenter;
import com.ixberio.klikinapp.mvp.views.RegistrationConfirmationView;
import com.ixberio.klikinapp.views.custom.PhoneTextWatcher;
import com.ixberio.klikinapp.views.fragments.dialogs.SimpleDatePickerDialog;

import java.util.GregorianCalendar;

import javax.inject.Inject;

public class RegistrationConfirmationActivity extends BaseActivity implements RegistrationConfirmationView,
    DatePickerDialog.OnDateSetListener {

  private static final String EMAIL_EXTRA = "extra.email";
  private static final String MEDIA_EXTRA = "extra.media";
  private static final String COMMERCE_EXTRA = "extra.commerce";
  @BindView(R.id.name_edit_text)
  EditText mNameEditText;
  @BindView(R.id.last_name_edit_text)
  EditText mLastNameEditText;
  @BindView(R.id.gender_spinner)
  Spinner mGenderSpinner;
  @BindView(R.id.birth_date_edit_text)
  EditText mBirthDateEditText;
  @BindView(R.id.phone_edit_text)
  EditText mPhoneEditText;

  @Inject
  RegistrationConfirmationPresenter mPresenter;

  public static Intent createIntent(Context context, String email, boolean media, CommerceDTO commerce) {
    Intent intent = new Intent(context, RegistrationConfirmationActivity.class);
    intent.putExtra(EMAIL_EXTRA, email);
    intent.putExtra(MEDIA_EXTRA, media);
    // The commerce travels as JSON; createProfile decodes it with the same class, and a null
    // commerce becomes "null", which decodes back to null.
    intent.putExtra(COMMERCE_EXTRA, new Gson().toJson(commerce));
    return intent;
  }

  @Override
  void initUi() {
    setContentView(R.layout.activity_registration_confirmation);
    ButterKnife.bind(this);
    PhoneTextWatcher phoneTextWatcher = new PhoneTextWatcher();
    // Attached after ButterKnife.bind, so mPhoneEditText is already set.
    phoneTextWatcher.attachEditText(mPhoneEditText);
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
  public RegistrationConfirmationPresenter getPresenter() {
    return mPresenter;
  }

  @Override
  void initPresenter() {
    mPresenter.attachView(this);
    mPresenter.onCreate();
    // Runs after attachView and onCreate, handing the gender spinner to the presenter together
    // with this activity.
    mPresenter.setSpinner(this, mGenderSpinner);
  }

  /**
   * Both profile buttons run the same method.
   */
  @OnClick({R.id.create_profile_w_button, R.id.create_profile_button})
  public void createProfile() {
    CommerceDTO commerce = new Gson().fromJson(getIntent().getStringExtra(COMMERCE_EXTRA),
        CommerceDTO.class);
    // The id comes from the IxberioSession singleton, so a customer must already be in the
    // session; the gender spinner and birth-date field are not read here.
    mPresenter.updateCustomer(IxberioSession.getInstance().getCustomer().getId(),
        mNameEditText.getText().toString(),
        mLastNameEditText.getText().toString(),
        getIntent().getStringExtra(EMAIL_EXTRA),
        mPhoneEditText.getText().toString(),
        commerce);
  }

  @Override
  public void showHomeScreen() {
    setResult(RESULT_OK);
    finish();
  }


  @Override
  public void updateDate(String newDate) {
    mBirthDateEditText.setText(newDate);
  }

  @OnClick(R.id.birth_date_edit_text)
  @Override
  public void showDatePickerDialog() {
    SimpleDatePickerDialog dialog = new SimpleDatePickerDialog();
    dialog.setOnDateSetListener(this);
    // Shown with no fragment tag; this activity receives the chosen date through onDateSet.
    dialog.show(getSupportFragmentManager(), null);
  }

  @Override
  public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    // DatePicker months are zero-based like GregorianCalendar's, so month passes through
    // unchanged: month 0 is January in both.
    mPresenter.updateDate(new GregorianCalendar(year, month, dayOfMonth).getTime());
  }

  @Override
  public void showCreateCustomerError() {
    showErrorDialog(R.string.error_create_customer);
  }


}
