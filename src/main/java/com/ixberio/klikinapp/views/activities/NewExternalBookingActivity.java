package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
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
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import rx.Subscription;

/**
 * A booking request to a commerce outside the app: a future day and time, name, phone and
 * comments. The stored request leads to ExternalBookingSuccessActivity (request code 0), whose OK
 * closes this screen with OK.
 */
public class NewExternalBookingActivity extends BaseActivity {

    private static final String COMMERCE_EXTRA = "extra.commerce";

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
    private Calendar mDate;
    private boolean mTimeSet;
    private CreateBookingUsecase mCreateBookingUsecase;
    private Subscription mSubscription;

    public static Intent newIntent(Context context, CommerceDTO commerce) {
        Intent intent = new Intent(context, NewExternalBookingActivity.class);
        intent.putExtra(COMMERCE_EXTRA, new Gson().toJson(commerce));
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_new_booking);
        ButterKnife.bind(this);
        mCommerce = new Gson().fromJson(getIntent().getStringExtra(COMMERCE_EXTRA), CommerceDTO.class);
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
        Calendar today = Calendar.getInstance();
        Calendar shown = mDate != null ? mDate : today;
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> setDay(year, month, dayOfMonth),
                shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(today.getTimeInMillis() - 1000);
        dialog.show();
    }

    /** The day of the booking (month from 0, as Calendar counts). */
    public void setDay(int year, int month, int dayOfMonth) {
        if (mDate == null) {
            mDate = Calendar.getInstance();
            mDate.set(Calendar.SECOND, 0);
            mDate.set(Calendar.MILLISECOND, 0);
        }
        mDate.set(year, month, dayOfMonth);
        mDayTextView.setText(new SimpleDateFormat(getString(R.string.service_details_day_format), Locale.getDefault())
                .format(mDate.getTime()));
    }

    @OnClick(R.id.new_booking_time_text_view)
    void onTimeClicked() {
        if (mDate == null) {
            showErrorDialog(R.string.new_booking_date_error);
            return;
        }
        new TimePickerDialog(this, (view, hourOfDay, minute) -> setTime(hourOfDay, minute),
                mDate.get(Calendar.HOUR_OF_DAY), mDate.get(Calendar.MINUTE), true).show();
    }

    /** The time of the booking on the chosen day. */
    public void setTime(int hourOfDay, int minute) {
        if (mDate == null) {
            return;
        }
        mDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
        mDate.set(Calendar.MINUTE, minute);
        mTimeSet = true;
        mTimeTextView.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(mDate.getTime()));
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
        if (mDate == null || !mTimeSet) {
            showErrorDialog(R.string.new_booking_date_error);
            return;
        }
        if (mDate.getTime().before(new Date())) {
            showErrorDialog(R.string.new_booking_past_date_error);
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
        booking.setDate(mDate.getTime());
        booking.setName(name);
        booking.setPhone(phone);
        String comments = mCommentsEditText.getText().toString().trim();
        booking.setComments(comments.isEmpty() ? null : comments);

        showProgress();
        mSubscription = mCreateBookingUsecase.executeRequest(booking)
                .subscribe(created -> {
                    hideProgress();
                    startActivityForResult(ExternalBookingSuccessActivity.newIntent(this, created), 0);
                }, error -> {
                    hideProgress();
                    showErrorDialog((String) null);
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
