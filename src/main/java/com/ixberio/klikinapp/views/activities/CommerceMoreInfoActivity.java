/*
 * Opens the further-information screen for one commerce. newIntent serialises the commerce to JSON
 * in the intent, and createFragment passes that same string unchanged to the fragment the
 * container activity shows.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.views.fragments.CommerceMoreInfoFragment;

/**
 * Hosts the commerce's further information
 */
public class CommerceMoreInfoActivity extends FragmentContainerActivity {

    private static final String EXTRA_COMMERCE = "extras.commerce";

    public static Intent newIntent(Context context, CommerceDTO commerce) {
        Intent intent = new Intent(context, CommerceMoreInfoActivity.class);
        intent.putExtra(EXTRA_COMMERCE, new Gson().toJson(commerce));
        return intent;
    }

    @Override
    Fragment createFragment() {
        // Nothing is parsed here; the fragment receives the raw JSON text.
        return CommerceMoreInfoFragment.newInstance(getIntent().getStringExtra(EXTRA_COMMERCE));
    }
}
