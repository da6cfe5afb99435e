package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.bookings.GetBookingsUsecase;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.presenters.Presenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscription;

/**
 * The customer's bookings from the backend.
 */
public class MyBookingsActivity extends BaseActivity {

    @BindView(R.id.my_bookings_list_view)
    ListView mListView;

    @BindView(R.id.my_bookings_empty_text_view)
    TextView mEmptyTextView;

    private GetBookingsUsecase mGetBookingsUsecase;
    private Subscription mSubscription;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyBookingsActivity.class);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_my_bookings);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.my_bookings_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ButterKnife.bind(this);
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        mGetBookingsUsecase = new GetBookingsUsecase(application.getAppComponent().bookingsRepository());
    }

    @Override
    void initPresenter() {
        String customerId = IxberioSession.getInstance().getCustomer() != null
                ? IxberioSession.getInstance().getCustomer().getId() : null;
        showProgress();
        mSubscription = mGetBookingsUsecase.executeByCustomer(customerId)
                .subscribe(bookings -> {
                    hideProgress();
                    List<String> labels = new ArrayList<>();
                    if (bookings != null) {
                        for (BookingDTO booking : bookings) {
                            labels.add(getLabel(booking));
                        }
                    }
                    showItems(labels);
                }, error -> {
                    hideProgress();
                    showItems(new ArrayList<>());
                    showErrorDialog((String) null);
                });
    }

    /** "date · service · commerce · status". */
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

    @Override
    protected void onDestroy() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    Presenter getPresenter() {
        return null;
    }

    void showItems(List<String> labels) {
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        mEmptyTextView.setVisibility(labels.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
