package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.views.fragments.EditAccountFragment;

/**
 * Contenedor de EditAccountFragment, que recibe el perfil del cliente en JSON y termina con OK
 * al guardarlo.
 */
public class EditAccountActivity extends BaseActivity {

    private static final String EXTRA_PROFILE = "extra.profile";

    public static Intent newIntent(Context context, CustomerDTO customer) {
        Intent intent = new Intent(context, EditAccountActivity.class);
        intent.putExtra(EXTRA_PROFILE, new Gson().toJson(customer));
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_edit_account);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.edit_account_screen_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container,
                            EditAccountFragment.newInstance(getIntent().getStringExtra(EXTRA_PROFILE)))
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
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
