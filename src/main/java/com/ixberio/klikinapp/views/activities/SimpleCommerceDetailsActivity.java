package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.views.fragments.SimpleCommerceDetailsFragment;

/**
 * Hosts the simple commerce details (information and catalogue)
 */
public class SimpleCommerceDetailsActivity extends BaseActivity {

    private static final String EXTRA_COMMERCE_ID = "extras.commerce_id";

    public static Intent newIntent(Context context, String commerceId) {
        Intent intent = new Intent(context, SimpleCommerceDetailsActivity.class);
        intent.putExtra(EXTRA_COMMERCE_ID, commerceId);
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_commerce_container);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSupportFragmentManager().findFragmentById(R.id.commerce_fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.commerce_fragment_container, SimpleCommerceDetailsFragment.newInstance(null, getIntent().getStringExtra(EXTRA_COMMERCE_ID)))
                    .commit();
        }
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
