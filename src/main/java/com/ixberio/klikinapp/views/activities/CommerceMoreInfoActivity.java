package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.views.fragments.CommerceMoreInfoFragment;

/**
 * Hosts the commerce's further information
 */
public class CommerceMoreInfoActivity extends BaseActivity {

    private static final String EXTRA_COMMERCE = "extras.commerce";

    public static Intent newIntent(Context context, CommerceDTO commerce) {
        Intent intent = new Intent(context, CommerceMoreInfoActivity.class);
        intent.putExtra(EXTRA_COMMERCE, new Gson().toJson(commerce));
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_commerce_container);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSupportFragmentManager().findFragmentById(R.id.commerce_fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.commerce_fragment_container, CommerceMoreInfoFragment.newInstance(getIntent().getStringExtra(EXTRA_COMMERCE)))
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
