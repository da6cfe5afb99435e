/*
 * Opens the details screen for a commerce booked through an outside provider. newIntent puts the
 * commerce into the intent as JSON, and createFragment passes that string unchanged to the
 * external details fragment that the container activity hosts.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.views.fragments.ExternalCommerceDetailsFragment;

/**
 * Hosts the details of a commerce booked through an external provider
 */
public class ExternalCommerceDetailsActivity extends FragmentContainerActivity {

    private static final String EXTRA_COMMERCE = "extras.commerce";

    public static Intent newIntent(Context context, CommerceDTO commerce) {
        Intent intent = new Intent(context, ExternalCommerceDetailsActivity.class);
        intent.putExtra(EXTRA_COMMERCE, new Gson().toJson(commerce));
        return intent;
    }

    @Override
    Fragment createFragment() {
        // The fragment receives the raw JSON and no id extra.
        return ExternalCommerceDetailsFragment.newInstance(getIntent().getStringExtra(EXTRA_COMMERCE));
    }
}
