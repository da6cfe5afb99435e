/*
 * Hands a promotion, a balance and a logo to the reward details fragment, carrying the first two
 * as JSON strings in the launching intent. createFragment passes the raw strings on, so turning
 * them back into objects happens on the fragment's side.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.views.fragments.RewardDetailsFragment;

/**
 * Hosts the reward details
 */
public class RewardDetailsActivity extends FragmentContainerActivity {

    private static final String EXTRA_PROMOTION = "extras.promotion";
    private static final String EXTRA_BALANCE = "extras.balance";
    private static final String EXTRA_LOGO = "extras.logo";

    public static Intent createIntent(Context context, PromotionDTO promotion, BalanceDTO balance, String logo) {
        Intent intent = new Intent(context, RewardDetailsActivity.class);
        Gson gson = new Gson();
        // Gson writes a null promotion or balance as the string "null", so these extras are
        // present even for null arguments.
        intent.putExtra(EXTRA_PROMOTION, gson.toJson(promotion));
        intent.putExtra(EXTRA_BALANCE, gson.toJson(balance));
        intent.putExtra(EXTRA_LOGO, logo);
        return intent;
    }

    @Override
    Fragment createFragment() {
        return RewardDetailsFragment.newInstance(getIntent().getStringExtra(EXTRA_PROMOTION),
                getIntent().getStringExtra(EXTRA_BALANCE),
                getIntent().getStringExtra(EXTRA_LOGO));
    }

    @Override
    int getScreenTitle() {
        return R.string.promo_reward_title;
    }
}
