/*
 * Opens a commerce's details screen. newIntent stores the commerce as JSON plus its id as a
 * separate extra, and createFragment hands both strings to the details fragment that the container
 * activity hosts.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.views.fragments.CommerceDetailsFragment;

/**
 * Hosts the commerce details
 */
public class CommerceDetailsActivity extends FragmentContainerActivity {

    private static final String EXTRA_COMMERCE = "extras.commerce";
    private static final String EXTRA_COMMERCE_ID = "extras.commerce_id";

    public static Intent newIntent(Context context, CommerceDTO commerce) {
        Intent intent = new Intent(context, CommerceDetailsActivity.class);
        intent.putExtra(EXTRA_COMMERCE, new Gson().toJson(commerce));
        // The id travels as its own extra as well as inside the JSON, and createFragment reads it
        // back with getStringExtra.
        intent.putExtra(EXTRA_COMMERCE_ID, commerce.getId());
        return intent;
    }

    @Override
    Fragment createFragment() {
        return CommerceDetailsFragment.newInstance(getIntent().getStringExtra(EXTRA_COMMERCE),
                getIntent().getStringExtra(EXTRA_COMMERCE_ID));
    }
}
