package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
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

import java.util.Date;

import rx.Subscription;

/**
 * A booking request form: a day and a time (chosen as the subclass offers them), name, phone and
 * comments. The stored request opens the subclass's success screen (request code 0), whose OK
 * closes this screen with OK.
 */
public abstract class BookingRequestActivity extends BaseActivity {

    static final String COMMERCE_EXTRA = "extra.commerce";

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

    CommerceDTO mCommerce;
    private CreateBookingUsecase mCreateBookingUsecase;
    private Subscription mSubscription;

    @OnClick(R.id.new_booking_day_text_view)
    abstract void onDayClicked();

    @OnClick(R.id.new_booking_time_text_view)
    abstract void onTimeClicked();

    /** The chosen day and time, null while either is missing. */
    abstract Date getBookingDate();

    abstract Intent getSuccessIntent(BookingDTO created);

    /** Whether the chosen date may be booked; shows why not. */
    boolean isBookable(Date date) {
        return true;
    }

    String getCurrency() {
        return null;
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
        Date date = getBookingDate();
        if (date == null) {
            showErrorDialog(R.string.new_booking_date_error);
            return;
        }
        if (!isBookable(date) || !valid) {
            return;
        }

        BookingDTO booking = new BookingDTO();
        booking.setCommerceId(mCommerce.getId());
        booking.setCommerce(new CommerceRequestDTO(mCommerce));
        if (IxberioSession.getInstance().getCustomer() != null) {
            booking.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        }
        booking.setDate(date);
        booking.setCurrency(getCurrency());
        booking.setName(name);
        booking.setPhone(phone);
        String comments = mCommentsEditText.getText().toString().trim();
        booking.setComments(comments.isEmpty() ? null : comments);

        showProgress();
        mSubscription = mCreateBookingUsecase.executeRequest(booking)
                .subscribe(created -> {
                    hideProgress();
                    startActivityForResult(getSuccessIntent(created), 0);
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
