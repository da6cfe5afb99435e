package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.bookings.GetBookingsUsecase;
import com.ixberio.klikinapp.model.entities.BookingDTO;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import rx.Observable;

/**
 * The customer's bookings from the backend.
 */
public class MyBookingsActivity extends CustomerListActivity<BookingDTO> {

    private GetBookingsUsecase mGetBookingsUsecase;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyBookingsActivity.class);
    }

    @Override
    int getScreenTitle() {
        return R.string.my_bookings_title;
    }

    @Override
    int getEmptyText() {
        return R.string.my_bookings_empty;
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        mGetBookingsUsecase = new GetBookingsUsecase(application.getAppComponent().bookingsRepository());
    }

    @Override
    Observable<List<BookingDTO>> load(String customerId) {
        return mGetBookingsUsecase.executeByCustomer(customerId);
    }

    /** "date · service · commerce · status". */
    @Override
    String getLabel(BookingDTO booking) {
        String date = booking.getDate() != null
                ? new SimpleDateFormat(getString(R.string.my_orders_list_item_date_format), Locale.getDefault()).format(booking.getDate())
                : "";
        String service = booking.getServiceName() != null ? booking.getServiceName() : "";
        String commerce = booking.getCommerce() != null && booking.getCommerce().getName() != null
                ? booking.getCommerce().getName() : "";
        return getString(R.string.my_bookings_list_item, date, service, commerce,
                getString("CONFIRMED".equals(booking.getStatus())
                        ? R.string.my_bookings_status_confirmed : R.string.my_bookings_status_pending));
    }
}
