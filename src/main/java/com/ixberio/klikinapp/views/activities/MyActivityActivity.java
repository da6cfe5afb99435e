package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ixberio.klikinapp.views.fragments.MyActivityFragment;

/**
 * Hosts the customer's activity: bookings, orders and payments
 */
public class MyActivityActivity extends FragmentContainerActivity {

    private static final String EXTRA_CATEGORY = "extras.category";

    public static Intent newIntent(Context context, String category) {
        Intent intent = new Intent(context, MyActivityActivity.class);
        intent.putExtra(EXTRA_CATEGORY, category);
        return intent;
    }

    @Override
    Fragment createFragment() {
        return MyActivityFragment.newInstance(getCategory());
    }

    private String getCategory() {
        String category = getIntent().getStringExtra(EXTRA_CATEGORY);
        return category != null ? category : "";
    }
}
