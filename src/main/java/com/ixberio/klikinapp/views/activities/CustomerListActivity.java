/*
 * Base for screens that list the signed-in customer's records as one line of text each. Subclasses
 * supply the title, the empty message, an Observable that loads records for a customer id, and how
 * each record is labelled. initPresenter subscribes to that load and turns the results into labels
 * shown in a simple list, while onDestroy unsubscribes. The screen has no presenter of its own.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.presenters.Presenter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

/**
 * A list of the customer's records from the backend, one line each.
 */
public abstract class CustomerListActivity<T> extends BaseActivity {

    @BindView(R.id.customer_list_view)
    ListView mListView;

    @BindView(R.id.customer_list_empty_text_view)
    TextView mEmptyTextView;

    private Subscription mSubscription;

    /**
     * String resource ids; initUi uses this one for the action bar title and getEmptyText for the
     * empty message.
     */
    abstract int getScreenTitle();

    abstract int getEmptyText();

    abstract Observable<List<T>> load(String customerId);

    abstract String getLabel(T item);

    @Override
    void initUi() {
        setContentView(R.layout.activity_customer_list);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getScreenTitle());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ButterKnife.bind(this);
        mEmptyTextView.setText(getEmptyText());
    }

    @Override
    void initPresenter() {
        // With no customer in the session, load receives a null id, so subclasses must cope with
        // that.
        String customerId = IxberioSession.getInstance().getCustomer() != null
                ? IxberioSession.getInstance().getCustomer().getId() : null;
        showProgress();
        // No scheduler is set here, so the view updates in both callbacks rely on load delivering
        // on the main thread.
        mSubscription = load(customerId)
                .subscribe(items -> {
                    hideProgress();
                    List<String> labels = new ArrayList<>();
                    // A null result is handled like an empty one, which reveals the empty text.
                    if (items != null) {
                        for (T item : items) {
                            labels.add(getLabel(item));
                        }
                    }
                    showItems(labels);
                }, error -> {
                    hideProgress();
                    // On error the list is emptied and an error dialog is shown with no message of
                    // its own.
                    showItems(new ArrayList<>());
                    showErrorDialog((String) null);
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing keeps late results from touching views after the activity is gone; the
        // field is null only if initPresenter never ran.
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
        // Zero labels show the empty text over an empty list; one or more labels hide it.
        mEmptyTextView.setVisibility(labels.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
