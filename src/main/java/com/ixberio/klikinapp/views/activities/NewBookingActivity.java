package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.mvp.presenters.ServiceDetailsPresenter;
import com.ixberio.klikinapp.utils.SlotsUtils;
import com.ixberio.klikinapp.utils.ValidationUtils;
import com.ixberio.klikinapp.views.fragments.dialogs.SlotSelectionDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Subscription;

/**
 * A booking request to a commerce without services: a day the booking config opens (calendar,
 * request code 5), one of its times, name, phone and comments. The stored request leads to the
 * booking success screen (request code 0), whose OK closes this screen with OK.
 */
public class NewBookingActivity extends BaseActivity implements SlotSelectionDialog.SlotSelectionListener {

    private static final String COMMERCE_EXTRA = "extra.commerce";
    private static final String CONFIG_EXTRA = "extra.config";

    @BindView(R.id.new_booking_day_text_view)
    TextView mDayTextView;

    @BindView(R.id.new_booking_time_text_view)
    TextView mTimeTextView;

    @BindView(R.id.new_booking_name_edit_text)
    EditText mNameEditText;

    @BindView(R.id.new_booking_phone_edit_text)
    EditText mPhoneEditText;

    @BindView(R.id.new_booking_comments_edit_text)
    EditText mCommentsEditText;

    private CommerceDTO mCommerce;
    private BookingConfigDTO mConfig;
    private Date mDay;
    private Date mDate;
    private CreateBookingUsecase mCreateBookingUsecase;
    private Subscription mSubscription;

    public static Intent newIntent(Context context, CommerceDTO commerce, BookingConfigDTO config) {
        Intent intent = new Intent(context, NewBookingActivity.class);
        intent.putExtra(COMMERCE_EXTRA, new Gson().toJson(commerce));
        intent.putExtra(CONFIG_EXTRA, new Gson().toJson(config));
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_new_booking);
        ButterKnife.bind(this);
        mCommerce = new Gson().fromJson(getIntent().getStringExtra(COMMERCE_EXTRA), CommerceDTO.class);
        mConfig = new Gson().fromJson(getIntent().getStringExtra(CONFIG_EXTRA), BookingConfigDTO.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.new_booking_title);
            getSupportActionBar().setSubtitle(mCommerce != null ? mCommerce.getName() : null);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        if (customer != null) {
            mNameEditText.setText(customer.getName());
            mPhoneEditText.setText(customer.getPhone());
        }
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        mCreateBookingUsecase = new CreateBookingUsecase(application.getAppComponent().bookingsRepository());
    }

    @Override
    void initPresenter() {
    }

    @Override
    Presenter getPresenter() {
        return null;
    }

    @OnClick(R.id.new_booking_day_text_view)
    void onDayClicked() {
        List<Date> days = ServiceDetailsPresenter.getBookableDays(mConfig, new Date());
        if (days.isEmpty()) {
            showErrorDialog(R.string.service_details_no_days);
            return;
        }
        startActivityForResult(CalendarActivity.newIntent(this, days, mDay != null ? mDay : days.get(0), mDay,
                days.get(days.size() - 1)), 5);
    }

    @OnClick(R.id.new_booking_time_text_view)
    void onTimeClicked() {
        if (mDay == null) {
            showErrorDialog(R.string.new_booking_date_error);
            return;
        }
        List<SlotTimeValueDTO> slots = SlotsUtils.getValidSlotTimes(mConfig.getSlots(), mDay, mConfig.getAdvance(),
                mConfig.getTimezone(), null);
        if (slots.isEmpty()) {
            showErrorDialog(R.string.service_details_no_times);
            return;
        }
        SlotSelectionDialog.newInstance(SlotSelectionDialog.PARENT_TYPE_ACTIVITY, R.string.select_time, slots,
                new SimpleDateFormat(SlotSelectionDialog.DATE_FORMAT, Locale.getDefault()).format(mDay))
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void onSlotSelected(SlotTimeValueDTO slot, Date date) {
        mDate = date;
        mTimeTextView.setText(date != null ? new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date) : null);
    }

    @OnClick(R.id.new_booking_send_button)
    void onSendClicked() {
        String name = mNameEditText.getText().toString().trim();
        String phone = mPhoneEditText.getText().toString().trim();
        boolean valid = true;
        if (name.isEmpty()) {
            mNameEditText.setError(getString(R.string.error_empty_field));
            valid = false;
        }
        if (!ValidationUtils.isValidPhone(phone)) {
            mPhoneEditText.setError(getString(R.string.new_booking_phone_error));
            valid = false;
        }
        if (mDate == null) {
            showErrorDialog(R.string.new_booking_date_error);
            return;
        }
        if (!valid) {
            return;
        }

        BookingDTO booking = new BookingDTO();
        booking.setCommerceId(mCommerce.getId());
        booking.setCommerce(new CommerceRequestDTO(mCommerce));
        if (IxberioSession.getInstance().getCustomer() != null) {
            booking.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        }
        booking.setDate(mDate);
        booking.setCurrency(mConfig != null ? mConfig.getCurrency() : null);
        booking.setName(name);
        booking.setPhone(phone);
        String comments = mCommentsEditText.getText().toString().trim();
        booking.setComments(comments.isEmpty() ? null : comments);

        showProgress();
        mSubscription = mCreateBookingUsecase.executeRequest(booking)
                .subscribe(created -> {
                    hideProgress();
                    startActivityForResult(BookingSuccessActivity.newIntent(this,
                            "PENDING".equals(created.getStatus()) ? 1 : 0, created), 0);
                }, error -> {
                    hideProgress();
                    showErrorDialog((String) null);
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5 && resultCode == Activity.RESULT_OK && data != null) {
            Date day = (Date) data.getSerializableExtra(CalendarActivity.EXTRA_SELECTED_DATE);
            if (day != null) {
                mDay = day;
                mDayTextView.setText(new SimpleDateFormat(getString(R.string.service_details_day_format),
                        Locale.getDefault()).format(day));
                mDate = null;
                mTimeTextView.setText(null);
            }
        }
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
