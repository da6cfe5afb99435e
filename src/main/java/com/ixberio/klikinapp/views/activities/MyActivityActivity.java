package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.views.fragments.MyActivityFragment;

/**
 * Hosts the customer's activity: bookings, orders and payments
 */
public class MyActivityActivity extends BaseActivity {

    private static final String EXTRA_CATEGORY = "extras.category";

    public static Intent newIntent(Context context, String category) {
        Intent intent = new Intent(context, MyActivityActivity.class);
        intent.putExtra(EXTRA_CATEGORY, category);
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_commerce_container);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSupportFragmentManager().findFragmentById(R.id.commerce_fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.commerce_fragment_container, MyActivityFragment.newInstance(getCategory()))
                    .commit();
        }
    }

    private String getCategory() {
        String category = getIntent().getStringExtra(EXTRA_CATEGORY);
        return category != null ? category : "";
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
