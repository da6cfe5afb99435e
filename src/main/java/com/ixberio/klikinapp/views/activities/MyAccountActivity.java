package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.views.fragments.MyAccountFragment;

/**
 * Host of MyAccountFragment, which gets the customer's profile in JSON.
 */
public class MyAccountActivity extends FragmentContainerActivity {

    private static final String EXTRA_PROFILE = "extra.profile";

    public static Intent newIntent(Context context, CustomerDTO customer) {
        Intent intent = new Intent(context, MyAccountActivity.class);
        intent.putExtra(EXTRA_PROFILE, new Gson().toJson(customer));
        return intent;
    }

    @Override
    Fragment createFragment() {
        return MyAccountFragment.newInstance(getIntent().getStringExtra(EXTRA_PROFILE));
    }

    @Override
    int getScreenTitle() {
        return R.string.my_account_screen_title;
    }
}
