/*
 * Last step of a booking: shows the chosen date, time, service, price and professional, and
 * collects the customer's name, phone and comments. newIntent serialises the booking and its
 * config as JSON extras, and initPresenter parses them back for ServiceConfirmationPresenter. The
 * presenter fills the screen through the ServiceConfirmationView setters and validates the input
 * that checkBooking passes to it. On success it opens BookingSuccessActivity, and a RESULT_OK from
 * there finishes this screen with RESULT_OK too.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.mvp.presenters.ServiceConfirmationPresenter;
import com.ixberio.klikinapp.mvp.views.ServiceConfirmationView;
import com.ixberio.klikinapp.views.custom.PhoneTextWatcher;

import javax.inject.Inject;

public class ServiceConfirmationActivity extends BaseActivity implements ServiceConfirmationView {

    /**
     * Extra keys shared by newIntent and initPresenter.
     */
    private static final String CONFIG_EXTRA = "extra.config";
    private static final String BOOKING_EXTRA = "extra.booking";

    @Inject
    ServiceConfirmationPresenter mPresenter;

    @BindView(R.id.name_edit_text)
    EditText mNameEditTextView;

    @BindView(R.id.name_layout)
    TextInputLayout mNameLayout;

    @BindView(R.id.phone_edit_text)
    EditText mPhoneEditText;

    @BindView(R.id.phone_layout)
    TextInputLayout mPhoneLayout;

    @BindView(R.id.book_date_text_view)
    TextView mDateTextView;

    @BindView(R.id.book_time_text_view)
    TextView mTimeTextView;

    @BindView(R.id.professional_text_view)
    TextView mProfessionalTextView;

    @BindView(R.id.price_text_view)
    TextView mPriceTextView;

    @BindView(R.id.service_text_view)
    TextView mServiceTextView;

    @BindView(R.id.comments_edit_text)
    EditText mCommentsEditText;

    /**
     * A single watcher per activity, attached to the phone field in onStart.
     */
    private final PhoneTextWatcher mPhoneTextWatcher = new PhoneTextWatcher();

    @Override
    public void onStart() {
        super.onStart();

        // Requires mPhoneEditText to be bound before the activity starts.
        mPhoneTextWatcher.attachEditText(mPhoneEditText);
    }

    //region static methods
    public static Intent newIntent(Context context, BookingDTO booking, BookingConfigDTO bookingConfig) {
        Intent i = new Intent(context, ServiceConfirmationActivity.class);
        // Gson turns both objects into JSON strings, so they travel as plain string extras.
        i.putExtra(BOOKING_EXTRA, new Gson().toJson(booking));
        i.putExtra(CONFIG_EXTRA, new Gson().toJson(bookingConfig));
        return i;
    }

    //endregion

    @Override
    void initUi() {
        setContentView(R.layout.activity_service_confirmation);
        // Shows the up arrow, whose clicks arrive as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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
        mPresenter.attachView(this);
        mPresenter.onCreate();

        // The config is set before the booking. If an extra is missing, Gson receives null and
        // returns null for that object.
        mPresenter.setConfig(new Gson().fromJson(getIntent().getStringExtra(CONFIG_EXTRA), BookingConfigDTO.class));
        mPresenter.setBooking(new Gson().fromJson(getIntent().getStringExtra(BOOKING_EXTRA), BookingDTO.class));
    }

    @Override
    ServiceConfirmationPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setDate(String formattedDate) {
        // Each detail line fills a string resource template with the value and renders the result
        // as HTML, so markup in the template takes effect.
        String dateText = String.format(getString(R.string.my_bookings_date), formattedDate);
        mDateTextView.setText(Html.fromHtml(dateText));
    }

    @Override
    public void setToolbar(String centerTitle, String centerSubtitle) {
        getSupportActionBar().setTitle(centerTitle);
        getSupportActionBar().setSubtitle(centerSubtitle);
    }

    @Override
    public void setTime(String formattedTime) {
        String timeText = String.format(getString(R.string.my_bookings_time), formattedTime);
        mTimeTextView.setText(Html.fromHtml(timeText));
    }

    @Override
    public void setService(String offeredService) {
        String serviceText = String.format(getString(R.string.my_bookings_service), offeredService);
        mServiceTextView.setText(Html.fromHtml(serviceText));
    }

    @Override
    public void setPrice(float price, String currency) {
        // Currency.format combines the currency and the amount into the text that goes into the
        // template.
        String priceText = String.format(getString(R.string.my_bookings_price), Currency.format(currency, price));
        mPriceTextView.setText(Html.fromHtml(priceText));
    }

    @Override
    public void setProfessional(String professionalName) {
        String professionalText = String.format(getString(R.string.my_bookings_professional), professionalName);
        mProfessionalTextView.setText(Html.fromHtml(professionalText));
    }

    @Override
    public void setName(String name) {
        mNameEditTextView.setText(name);
    }

    @Override
    public void setPhone(String phone) {
        mPhoneEditText.setText(phone);
    }

    @Override
    public void setNameError() {
        mNameLayout.setErrorEnabled(true);
        // The name and phone errors both reuse the error_empty_field message.
        mNameLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void hideNameError() {
        mNameLayout.setErrorEnabled(false);
    }

    @Override
    public void setPhoneError() {
        mPhoneLayout.setErrorEnabled(true);
        mPhoneLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void hidePhoneError() {
        mPhoneLayout.setErrorEnabled(false);
    }

    @Override
    public void showSuccessScreen(int notConfirmedBookings, BookingDTO booking) {
        // Request code 0 is the value matched in onActivityResult.
        startActivityForResult(BookingSuccessActivity.newIntent(this, 0, booking), 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The up arrow closes the screen without setting a result. Returning true marks every menu
        // item as handled.
        if(item.getItemId() ==  android.R.id.home){
            finish();
        }
        return true;
    }

    //region Events

    @OnClick(R.id.check_booking_button)
    void checkBooking() {
        // All three fields are passed as raw strings, and the presenter decides which are valid
        // and calls the error setters.
        mPresenter.checkBooking(mNameEditTextView.getText().toString(), mPhoneEditText.getText().toString(), mCommentsEditText.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other outcome keeps this screen open.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
    //endregion
}
