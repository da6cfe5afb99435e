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
import com.ixberio.klikinapp.domain.payments.GetPaymentsUsecase;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscription;

/**
 * The customer's payments from the backend.
 */
public class MyPaymentsActivity extends BaseActivity {

    @BindView(R.id.my_payments_list_view)
    ListView mListView;

    @BindView(R.id.my_payments_empty_text_view)
    TextView mEmptyTextView;

    private GetPaymentsUsecase mGetPaymentsUsecase;
    private Subscription mSubscription;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyPaymentsActivity.class);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_my_payments);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.my_payments_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ButterKnife.bind(this);
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        mGetPaymentsUsecase = new GetPaymentsUsecase(application.getAppComponent().paymentsRepository());
    }

    @Override
    void initPresenter() {
        String customerId = IxberioSession.getInstance().getCustomer() != null
                ? IxberioSession.getInstance().getCustomer().getId() : null;
        showProgress();
        mSubscription = mGetPaymentsUsecase.executeByCustomer(customerId)
                .subscribe(payments -> {
                    hideProgress();
                    List<String> labels = new ArrayList<>();
                    if (payments != null) {
                        for (PaymentDTO payment : payments) {
                            labels.add(getLabel(payment));
                        }
                    }
                    showItems(labels);
                }, error -> {
                    hideProgress();
                    showItems(new ArrayList<>());
                    showErrorDialog((String) null);
                });
    }

    /** "date · commerce · amount · status". */
    String getLabel(PaymentDTO payment) {
        String date = payment.getCreated() != null
                ? new SimpleDateFormat(getString(R.string.my_orders_list_item_date_format), Locale.getDefault()).format(payment.getCreated())
                : "";
        String commerce = payment.getCommerce() != null && payment.getCommerce().getName() != null
                ? payment.getCommerce().getName() : "";
        int status;
        if ("PAID".equals(payment.getStatus())) {
            status = R.string.my_payments_status_paid;
        } else if ("REFUSED_PAYMENT".equals(payment.getStatus())) {
            status = R.string.my_payments_status_refused;
        } else {
            status = R.string.my_payments_status_pending;
        }
        return getString(R.string.my_payments_list_item, date, commerce,
                Currency.format(payment.getCurrency(), payment.getAmount() + payment.getTip()), getString(status));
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
