/*
 * Launches the rewards list fragment for one commerce, carrying the rewards list and balance as
 * JSON plus the commerce id, currency and logo as plain strings. createFragment reads every extra
 * back and forwards them unchanged, in the same order, to the fragment's factory.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.views.fragments.RewardsListFragment;

import java.util.List;

/**
 * Hosts the rewards list of a commerce
 */
public class RewardsListActivity extends FragmentContainerActivity {

    private static final String EXTRA_REWARDS = "extras.rewards";
    private static final String EXTRA_BALANCE = "extras.balance";
    private static final String EXTRA_COMMERCE_ID = "extras.commerce_id";
    private static final String EXTRA_CURRENCY = "extras.currency";
    private static final String EXTRA_LOGO = "extras.logo";

    /**
     * Both callers' presenters pass (commerce id, currency, logo url) in this order.
     */
    public static Intent createIntent(Context context, List<PromotionDTO> rewards, BalanceDTO balance,
                                      String commerceId, String currency, String logo) {
        Intent intent = new Intent(context, RewardsListActivity.class);
        Gson gson = new Gson();
        // The whole list becomes one JSON array string; an empty list gives "[]" and a null list
        // gives "null".
        intent.putExtra(EXTRA_REWARDS, gson.toJson(rewards));
        intent.putExtra(EXTRA_BALANCE, gson.toJson(balance));
        intent.putExtra(EXTRA_COMMERCE_ID, commerceId);
        intent.putExtra(EXTRA_CURRENCY, currency);
        intent.putExtra(EXTRA_LOGO, logo);
        return intent;
    }

    @Override
    Fragment createFragment() {
        // The three string arguments after the balance keep the commerce id, currency, logo order
        // that createIntent stores; swapping any two would pass values to the wrong fragment
        // parameter without a compile error, since all are strings.
        return RewardsListFragment.newInstance(getIntent().getStringExtra(EXTRA_REWARDS),
                getIntent().getStringExtra(EXTRA_BALANCE),
                getIntent().getStringExtra(EXTRA_COMMERCE_ID),
                getIntent().getStringExtra(EXTRA_CURRENCY),
                getIntent().getStringExtra(EXTRA_LOGO));
    }

    @Override
    int getScreenTitle() {
        return R.string.rewards_title;
    }
}
