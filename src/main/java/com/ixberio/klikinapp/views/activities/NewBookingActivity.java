package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.mvp.presenters.ServiceDetailsPresenter;
import com.ixberio.klikinapp.utils.SlotsUtils;
import com.ixberio.klikinapp.views.fragments.dialogs.SlotSelectionDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A booking request to a commerce without services: a day the booking config opens (calendar,
 * request code 5), one of its times, name, phone and comments. The stored request leads to the
 * booking success screen (request code 0), whose OK closes this screen with OK.
 */
public class NewBookingActivity extends BookingRequestActivity implements SlotSelectionDialog.SlotSelectionListener {

    private static final String CONFIG_EXTRA = "extra.config";

    private BookingConfigDTO mConfig;
    private Date mDay;
    private Date mDate;

    public static Intent newIntent(Context context, CommerceDTO commerce, BookingConfigDTO config) {
        Intent intent = new Intent(context, NewBookingActivity.class);
        intent.putExtra(COMMERCE_EXTRA, new Gson().toJson(commerce));
        intent.putExtra(CONFIG_EXTRA, new Gson().toJson(config));
        return intent;
    }

    @Override
    void initUi() {
        super.initUi();
        mConfig = new Gson().fromJson(getIntent().getStringExtra(CONFIG_EXTRA), BookingConfigDTO.class);
    }

    @Override
    void onDayClicked() {
        List<Date> days = ServiceDetailsPresenter.getBookableDays(mConfig, new Date());
        if (days.isEmpty()) {
            showErrorDialog(R.string.service_details_no_days);
            return;
        }
        startActivityForResult(CalendarActivity.newIntent(this, days, mDay != null ? mDay : days.get(0), mDay,
                days.get(days.size() - 1)), 5);
    }

    @Override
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

    @Override
    Date getBookingDate() {
        return mDate;
    }

    @Override
    String getCurrency() {
        return mConfig != null ? mConfig.getCurrency() : null;
    }

    @Override
    Intent getSuccessIntent(BookingDTO created) {
        return BookingSuccessActivity.newIntent(this, "PENDING".equals(created.getStatus()) ? 1 : 0, created);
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
    }
}
