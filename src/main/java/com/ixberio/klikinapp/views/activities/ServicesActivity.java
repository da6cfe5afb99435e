/*
 * Lists a commerce's bookable services, each labelled with its name, its price in the given
 * currency and, when known, its duration. The commerce and booking config arrive as JSON extras;
 * initPresenter parses them and hands them to the presenter before asking it to load services. The
 * presenter answers through setToolbar, showServices or showEmptyMessage, and a row tap goes back
 * to the presenter, which may open the details screen for a result.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.mvp.presenters.ServicesPresenter;
import com.ixberio.klikinapp.mvp.views.ServicesView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The bookable services of a commerce with price and duration; tapping one opens its details
 * (request code 0), whose OK closes this screen with OK.
 */
public class ServicesActivity extends BaseActivity implements ServicesView {

    private static final String COMMERCE_EXTRA = "extra.commerce";
    private static final String CONFIG_EXTRA = "extra.config";

    @BindView(R.id.services_list_view)
    ListView mListView;

    @BindView(R.id.services_empty_text_view)
    TextView mEmptyTextView;

    @Inject
    ServicesPresenter mPresenter;

    /**
     * Replaced by showServices; showEmptyMessage leaves it unchanged, but the list then has no
     * adapter, so no stale row can be clicked.
     */
    private List<ServiceDTO> mServices = new ArrayList<>();

    public static Intent newIntent(Context context, CommerceDTO commerce, BookingConfigDTO config) {
        Intent intent = new Intent(context, ServicesActivity.class);
        intent.putExtra(COMMERCE_EXTRA, new Gson().toJson(commerce));
        intent.putExtra(CONFIG_EXTRA, new Gson().toJson(config));
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_services);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ButterKnife.bind(this);
        // The position indexes mServices directly, which holds because showServices builds the
        // labels from that same list in order.
        mListView.setOnItemClickListener((parent, view, position, id) -> mPresenter.selectService(mServices.get(position)));
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build().inject(this);
    }

    @Override
    void initPresenter() {
        Gson gson = new Gson();
        // The view is attached and onCreate runs before the commerce and config are set, and
        // loadServices comes last so it sees both values.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // A missing extra gives a null string, for which Gson returns null, so the presenter would
        // then get a null commerce or config.
        mPresenter.setCommerce(gson.fromJson(getIntent().getStringExtra(COMMERCE_EXTRA), CommerceDTO.class));
        mPresenter.setConfig(gson.fromJson(getIntent().getStringExtra(CONFIG_EXTRA), BookingConfigDTO.class));
        mPresenter.loadServices();
    }

    @Override
    ServicesPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setToolbar(String title, String subtitle) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setSubtitle(subtitle);
        }
    }

    @Override
    public void showServices(List<ServiceDTO> services, String currency) {
        mServices = services;
        List<String> labels = new ArrayList<>();
        for (ServiceDTO service : services) {
            // Services without a duration get an empty duration part, so the list item template
            // still receives all three arguments.
            String duration = service.getDuration() != null
                    ? getString(R.string.booking_duration, service.getDuration().getQty(),
                    getString(service.getDuration().getLocaleUnit()))
                    : "";
            // The item template is filled with the service name, the price text from
            // Currency.format for the given currency, and the duration text, in that order.
            labels.add(getString(R.string.services_list_item, service.getName(),
                    Currency.format(currency, service.getPrice()), duration));
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        // Hides the empty message in case an earlier showEmptyMessage call made it visible.
        mEmptyTextView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyMessage() {
        // Clearing the adapter removes rows left from a previous showServices call.
        mListView.setAdapter(null);
        mEmptyTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServiceDetailsScreen(CommerceDTO commerce, BookingConfigDTO config, ServiceDTO service) {
        // Request code 0 is the one onActivityResult checks; the details screen's OK result is
        // what closes this list.
        startActivityForResult(ServiceDetailsActivity.newIntent(this, commerce, config, service), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled details screen, keeps this list open so another
        // service can be chosen.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
