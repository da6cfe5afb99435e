/*
 * Shows a booking confirmation that reuses the booking success layout with the external booking
 * message. The calendar button and kliks text are hidden. newIntent stores the booking as a Gson
 * JSON extra. Closing, by the button or by back, always returns RESULT_OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.ixberio.klikinapp.utils.IxberioBackground;

public class ExternalBookingSuccessActivity extends BaseActivity {
    private static final String EXTRA_BOOKING = "extra.booking";

    @BindView(R.id.add_to_calendar_button)
    Button mCalendarButton;
    @BindView(R.id.success_booking_kliks_text_view)
    TextView mKliksTextView;
    @BindView(R.id.message)
    TextView mMessageTextView;

    private BookingDTO mBooking;

    public static Intent newIntent(Context context, BookingDTO booking) {
        Intent intent = new Intent(context, ExternalBookingSuccessActivity.class);
        intent.putExtra(EXTRA_BOOKING, new Gson().toJson(booking));
        return intent;
    }

    @Override
    void initUi() {
        // The blurred window background is set before the layout is inflated, so it shows behind
        // the content.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getLightBlurBackground(this));
        setContentView(R.layout.activity_booking_success);
        ButterKnife.bind(this);
        // Hiding these two views turns the shared layout into a message-only confirmation.
        mCalendarButton.setVisibility(View.GONE);
        mKliksTextView.setVisibility(View.GONE);
        mMessageTextView.setText(R.string.external_booking_message);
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

    @OnClick(R.id.success_booking_button)
    void close() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Back goes through close rather than the default finish, so the caller always receives
     * RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        close();
    }
}
