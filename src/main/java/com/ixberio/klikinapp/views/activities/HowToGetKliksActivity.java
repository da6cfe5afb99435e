/*
 * Shows which ways of earning kliks a commerce offers: payment, with the kliks per currency unit;
 * booking; or a message when none apply. The commerce id travels in the launch intent and reaches
 * HowToGetKliksPresenter before its onCreate. The presenter then decides, through the view
 * methods, which sections to show or hide.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.mvp.presenters.HowToGetKliksPresenter;
import com.ixberio.klikinapp.mvp.views.HowToGetKliksView;

import java.util.Locale;

import javax.inject.Inject;

/**
 * The ways to earn kliks in a commerce
 */
public class HowToGetKliksActivity extends BaseActivity implements HowToGetKliksView {

    /**
     * Intent extra key holding the commerce id, which initPresenter reads.
     */
    private static final String EXTRA_COMMERCE_ID = "extras.commerce_id";

    @Inject
    HowToGetKliksPresenter mPresenter;

    @BindView(R.id.how_to_get_kliks_payment_text_view)
    TextView mPaymentTextView;

    @BindView(R.id.how_to_get_kliks_booking_text_view)
    TextView mBookingTextView;

    @BindView(R.id.how_to_get_kliks_no_ways_text_view)
    TextView mNoWaysTextView;

    public static Intent newIntent(Context context, String commerceId) {
        Intent intent = new Intent(context, HowToGetKliksActivity.class);
        intent.putExtra(EXTRA_COMMERCE_ID, commerceId);
        return intent;
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_how_to_get_kliks);
        ButterKnife.bind(this);
        // The title and up arrow are set only when an action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.label_how_to_get_kliks);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        // The id is set before onCreate so the presenter has it when it starts; a missing extra
        // yields null.
        mPresenter.setCommerceId(getIntent().getStringExtra(EXTRA_COMMERCE_ID));
        mPresenter.onCreate();
    }

    @Override
    HowToGetKliksPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showPaymentKliks(float kliksPerUnit, String currency) {
        // Whole numbers print without decimals and others with two decimals in Spanish formatting,
        // so 5.0 becomes "5" and 2.5 becomes "2,50".
        String kliks = kliksPerUnit == Math.floor(kliksPerUnit)
                ? String.valueOf((int) kliksPerUnit)
                : String.format(new Locale("es", "ES"), "%.2f", kliksPerUnit);
        // The label combines the kliks string with Currency.format applied to the currency and 1.
        mPaymentTextView.setText(getString(R.string.promo_payment_kliks, kliks, Currency.format(currency, 1)));
        mPaymentTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePaymentKliks() {
        mPaymentTextView.setVisibility(View.GONE);
    }

    @Override
    public void showBookingKliks() {
        mBookingTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBookingKliks() {
        mBookingTextView.setVisibility(View.GONE);
    }

    @Override
    public void showNoWaysMessage() {
        // Only shown here; nothing in this activity hides it again.
        mNoWaysTextView.setVisibility(View.VISIBLE);
    }
}
