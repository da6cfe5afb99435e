package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Confirms a stored booking (or tells it waits for the commerce's confirmation) and offers to add
 * it to the device calendar. The button or back returns RESULT_OK.
 */
public class BookingSuccessActivity extends BaseActivity {

    private static final String EXTRA_NOT_CONFIRMED = "extra.not_confirmed";
    private static final String EXTRA_BOOKING = "extra.booking";

    @BindView(R.id.message)
    TextView mMessageTextView;

    @BindView(R.id.success_booking_kliks_text_view)
    TextView mKliksTextView;

    @BindView(R.id.add_to_calendar_button)
    Button mCalendarButton;

    private BookingDTO mBooking;

    public static Intent newIntent(Context context, int notConfirmedBookings, BookingDTO booking) {
        Intent intent = new Intent(context, BookingSuccessActivity.class);
        intent.putExtra(EXTRA_NOT_CONFIRMED, notConfirmedBookings);
        intent.putExtra(EXTRA_BOOKING, new Gson().toJson(booking));
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_booking_success);
        int notConfirmed = getIntent().getIntExtra(EXTRA_NOT_CONFIRMED, 0);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(notConfirmed > 0 ? R.string.new_booking_title : R.string.booking_success_title);
        }
        ButterKnife.bind(this);
        mBooking = new Gson().fromJson(getIntent().getStringExtra(EXTRA_BOOKING), BookingDTO.class);

        StringBuilder message = new StringBuilder(getString(notConfirmed > 0
                ? R.string.booking_success_pending_message : R.string.booking_success_title));
        if (mBooking != null) {
            if (mBooking.getServiceName() != null) {
                message.append('\n').append(mBooking.getServiceName());
            }
            if (mBooking.getDate() != null) {
                message.append('\n').append(new SimpleDateFormat(getString(R.string.booking_success_date_format),
                        Locale.getDefault()).format(mBooking.getDate()));
            }
            if (mBooking.getResourceName() != null) {
                message.append('\n').append(mBooking.getResourceName());
            }
        }
        mMessageTextView.setText(message.toString());
        mKliksTextView.setVisibility(View.GONE);
        mCalendarButton.setVisibility(mBooking != null && mBooking.getDate() != null ? View.VISIBLE : View.GONE);
    }

    @Override
    void initInjector() {
    }

    @Override
    void initPresenter() {
    }

    @Override
    Presenter getPresenter() {
        return null;
    }

    @OnClick(R.id.add_to_calendar_button)
    void addToCalendar() {
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, mBooking.getDate().getTime())
                .putExtra(CalendarContract.Events.TITLE, mBooking.getServiceName())
                .putExtra(CalendarContract.Events.EVENT_LOCATION,
                        mBooking.getCommerce() != null ? mBooking.getCommerce().getName() : null);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showErrorDialog(R.string.booking_success_no_calendar);
        }
    }

    @OnClick(R.id.success_booking_button)
    void close() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        close();
    }
}
