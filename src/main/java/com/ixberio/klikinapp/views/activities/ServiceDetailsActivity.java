/*
 * Shows one bookable service of a commerce and lets the user pick a professional, a day and a time
 * before a booking is created. The commerce, booking config and service arrive in the launching
 * intent as Gson JSON strings, and initPresenter decodes them and hands them to the injected
 * presenter. The presenter then drives the screen through the ServiceDetailsView setters and show
 * calls. Taps on the bound views go to the presenter, and choices come back through the two dialog
 * listener callbacks and through onActivityResult for the calendar (request 5) and the
 * confirmation screen (request 0). When the confirmation screen returns RESULT_OK, this screen
 * also finishes with RESULT_OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.ResourceDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.mvp.presenters.ServiceDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.ServiceDetailsView;
import com.ixberio.klikinapp.views.fragments.dialogs.ResourceSelectionDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.SlotSelectionDialog;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the listener for both selection dialogs, so their choices arrive in onResourceSelected
 * and onSlotSelected and are passed on to the presenter.
 */
public class ServiceDetailsActivity extends BaseActivity implements ServiceDetailsView,
                                                                    SlotSelectionDialog.SlotSelectionListener,
                                                                    ResourceSelectionDialog.ResourceSelectionListener {

    /**
     * Keys for the three JSON-encoded extras; newIntent writes them and initPresenter reads them
     * with the same keys, so both sides must change together.
     */
    private static final String COMMERCE_EXTRA = "extra.commerce";
    private static final String CONFIG_EXTRA = "extra.config";
    private static final String SERVICE_EXTRA = "extra.service";

    /**
     * Filled by initInjector through the Dagger component, and it must be set before initPresenter
     * runs because that method calls attachView on it.
     */
    @Inject
    ServiceDetailsPresenter mPresenter;

    @BindView(R.id.service_details_name)
    TextView mNameTextView;

    @BindView(R.id.service_details_duration)
    TextView mDurationTextView;

    @BindView(R.id.service_details_description)
    TextView mDescriptionTextView;

    @BindView(R.id.service_details_price)
    TextView mPriceTextView;

    /**
     * The professional, day and time message views show the current picks and are also tap targets
     * that reopen the matching picker.
     */
    @BindView(R.id.services_details_professional_message)
    TextView mProfessionalTextView;

    @BindView(R.id.service_details_day_message)
    TextView mDayTextView;

    @BindView(R.id.service_details_time_message)
    TextView mTimeTextView;

    /**
     * Creates an intent for this activity
     *
     * @return   Intent
     */
    public static Intent newIntent(Context packageContext, CommerceDTO commerce,
                                   BookingConfigDTO config, ServiceDTO service) {
        Intent intent = new Intent(packageContext, ServiceDetailsActivity.class);

        // Each DTO is stored as a JSON string, and initPresenter turns it back with Gson.fromJson
        // into the same class, so any field Gson cannot round-trip is lost on the way.
        intent.putExtra(COMMERCE_EXTRA, new Gson().toJson(commerce));
        intent.putExtra(CONFIG_EXTRA, new Gson().toJson(config));
        intent.putExtra(SERVICE_EXTRA, new Gson().toJson(service));

        return intent;
    }

    //----------------------------------------------------------------------------------------------
    // INIT
    //----------------------------------------------------------------------------------------------

    @Override
    void initUi() {
        // The layout must be set before ButterKnife.bind, which looks up every bound id in it and
        // throws if a required view is absent.
        setContentView(R.layout.activity_service_details);
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        // The view is attached and onCreate is called before the DTOs are passed in, so the
        // presenter's onCreate runs before commerce, config and service are set.
        mPresenter.attachView(this);
        mPresenter.onCreate();

        // If an extra is missing, getStringExtra gives null and Gson.fromJson returns null for it,
        // so the presenter would receive null.
        CommerceDTO commerce =
                new Gson().fromJson(getIntent().getStringExtra(COMMERCE_EXTRA), CommerceDTO.class);
        BookingConfigDTO config =
                new Gson().fromJson(getIntent().getStringExtra(CONFIG_EXTRA), BookingConfigDTO.class);
        ServiceDTO service =
                new Gson().fromJson(getIntent().getStringExtra(SERVICE_EXTRA), ServiceDTO.class);

        mPresenter.setCommerce(commerce);
        mPresenter.setConfig(config);
        mPresenter.setService(service);
    }

    @Override
    void initInjector() {
        // The activity component is built on the application-wide component, so getApplication
        // must return a IxberioApplication or the cast fails.
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                                 .activityModule(new ActivityModule(this))
                                 .appComponent(app.getAppComponent())
                                 .build()
                                 .inject(this);
    }

    @Override
    ServiceDetailsPresenter getPresenter() {
        return mPresenter;
    }

    //----------------------------------------------------------------------------------------------
    // VIEW METHODS
    //----------------------------------------------------------------------------------------------

    @Override
    public void setName(String name) {
        mNameTextView.setText(name);
    }

    @Override
    public void setDuration(int duration, int timeUnit) {
        // timeUnit is a string resource id for the unit word. For example, duration 30 and a unit
        // resource reading "min" become the first and second format arguments of
        // R.string.booking_duration.
        String timeUnitText = getString(timeUnit);
        mDurationTextView.setText(String.format(getString(R.string.booking_duration),
                                                duration, timeUnitText));
    }

    @Override
    public void setPrice(float price, String currency) {
        // The currency code is passed first and the amount second, and Currency.format decides the
        // final text.
        mPriceTextView.setText(Currency.format(currency, price));
    }

    @Override
    public void setDescription(String advice) {
        mDescriptionTextView.setText(advice);
    }

    @Override
    public void setProfessional(String professionalName) {
        mProfessionalTextView.setText(professionalName);
    }

    @Override
    public void setDay(String dateString) {
        mDayTextView.setText(dateString);
    }

    @Override
    public void setTime(String timeString) {
        mTimeTextView.setText(timeString);
    }

    @Override
    public void showProfessionalPickerDialog(List<ResourceDTO> resources) {
        FragmentManager fm = getSupportFragmentManager();
        // The chosen professional comes back through onResourceSelected, not as a return value.
        ResourceSelectionDialog
                .newInstance(ResourceSelectionDialog.PARENT_TYPE_ACTIVITY, R.string.service_choose_professional, resources)
                .show(fm, null);
    }

    /**
     * The header, message and picker icon of each row all go to one handler, so the presenter
     * alone decides what to open.
     */
    @OnClick({R.id.services_details_professional_header, R.id.services_details_professional_message,
             R.id.services_details_professional_picker})
    public void onShowProfessionalClicked() {
        mPresenter.showProfessionalPicker();
    }

    @OnClick({R.id.services_details_day_header, R.id.service_details_day_message, R.id.services_details_day_picker})
    public void onShowCalendarClicked() {
        mPresenter.showCalendar();
    }

    @OnClick({R.id.services_details_time_header, R.id.service_details_time_message, R.id.services_details_time_picker})
    public void onShowTimeClicked() {
        mPresenter.showTimePicker();
    }

    @Override
    public void showCalendar(List<Date> inclusiveDates, Date displayDate, Date selectedDate, Date calendarDate) {
        Intent intent = CalendarActivity.newIntent(this, inclusiveDates, displayDate, selectedDate, calendarDate);
        // Request code 5 ties the calendar result to the second branch of onActivityResult, so
        // changing it here means changing it there too.
        startActivityForResult(intent, 5);
    }

    @Override
    public void showTimePickerDialog(List<SlotTimeValueDTO> slots, String dateFormatted) {
        FragmentManager fm = getSupportFragmentManager();
        // The picked slot returns through onSlotSelected together with a Date, which is passed to
        // the presenter unchanged.
        SlotSelectionDialog.newInstance(SlotSelectionDialog.PARENT_TYPE_ACTIVITY, R.string.select_time, slots, dateFormatted).show(fm, null);
    }

    @Override
    public void setToolbar(String title, String subtitle) {
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setSubtitle(subtitle);
    }

    @Override
    public void onSlotSelected(SlotTimeValueDTO slot, Date date) {
        mPresenter.setBookingTime(slot, date);
    }

    @Override
    public void onResourceSelected(ResourceDTO resource) {
        mPresenter.setResource(resource);
    }

    @OnClick(R.id.service_details_cancel_button)
    public void onCancelClicked() {
        // Finishes without setting a result, so the caller sees RESULT_CANCELED.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 0: service confirmation screen
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // Passing RESULT_OK on tells the screen that started this one that the booking went
            // through, so the whole flow closes.
            setResult(RESULT_OK);
            finish();
        }

        // Request 5: calendar screen
        if ( (requestCode == 5) && (resultCode == RESULT_OK) ) {
            // The calendar returns the chosen day as a Serializable Date under this key, which
            // must match the key the calendar screen writes.
            Date date = (Date) data.getSerializableExtra("com.ixberio.args.selected_date");
            mPresenter.setDate(date);
        }
    }

    @OnClick(R.id.service_details_continue_button)
    public void createBooking() {
        // Only asks the presenter to create a booking, and the screen moves on when
        // showConfirmationScreen is called.
        mPresenter.createBooking();
    }

    @Override
    public void showConfirmationScreen(BookingDTO booking, BookingConfigDTO config) {
        Intent intent = ServiceConfirmationActivity.newIntent(this, booking, config);
        // Started with request 0, so a RESULT_OK from it also closes this screen in
        // onActivityResult.
        startActivityForResult(intent, 0);
    }
}
