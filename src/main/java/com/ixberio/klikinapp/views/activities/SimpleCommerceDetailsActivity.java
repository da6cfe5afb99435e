/*
 * Opens the details of one commerce: newIntent stores the commerce id as an intent extra, and
 * createFragment reads that same extra back to build SimpleCommerceDetailsFragment, passing null
 * as its first argument.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ixberio.klikinapp.views.fragments.SimpleCommerceDetailsFragment;

/**
 * Hosts the simple commerce details (information and catalogue)
 */
public class SimpleCommerceDetailsActivity extends FragmentContainerActivity {

    private static final String EXTRA_COMMERCE_ID = "extras.commerce_id";

    public static Intent newIntent(Context context, String commerceId) {
        Intent intent = new Intent(context, SimpleCommerceDetailsActivity.class);
        intent.putExtra(EXTRA_COMMERCE_ID, commerceId);
        return intent;
    }

    @Override
    Fragment createFragment() {
        // The id is null when the activity was started without the extra that newIntent adds.
        return SimpleCommerceDetailsFragment.newInstance(null, getIntent().getStringExtra(EXTRA_COMMERCE_ID));
    }
}
