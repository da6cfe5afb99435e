package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.payments.GetPaymentsUsecase;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.PaymentDTO;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import rx.Observable;

/**
 * The customer's payments from the backend.
 */
public class MyPaymentsActivity extends CustomerListActivity<PaymentDTO> {

    private GetPaymentsUsecase mGetPaymentsUsecase;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyPaymentsActivity.class);
    }

    @Override
    int getScreenTitle() {
        return R.string.my_payments_title;
    }

    @Override
    int getEmptyText() {
        return R.string.my_payments_empty;
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        mGetPaymentsUsecase = new GetPaymentsUsecase(application.getAppComponent().paymentsRepository());
    }

    @Override
    Observable<List<PaymentDTO>> load(String customerId) {
        return mGetPaymentsUsecase.executeByCustomer(customerId);
    }

    /** "date · commerce · amount · status". */
    @Override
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
}
