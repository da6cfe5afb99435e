/*
 * Hosts a PromotionDetailsFragment inside the FragmentContainerActivity shell. createIntent stores
 * the promotion as Gson JSON together with the logo string, and createFragment passes both extras
 * to the fragment unchanged, so the fragment does the decoding. getScreenTitle supplies the fixed
 * promotion title.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.views.fragments.PromotionDetailsFragment;

/**
 * Hosts the promotion details
 */
public class PromotionDetailsActivity extends FragmentContainerActivity {

    private static final String EXTRA_PROMOTION = "extras.promotion";
    private static final String EXTRA_LOGO = "extras.logo";

    /**
     * balance: the customer's kliks; the promotion details do not use it (callers pass null).
     */
    public static Intent createIntent(Context context, PromotionDTO promotion, BalanceDTO balance, String logo) {
        // The promotion travels as a JSON string under EXTRA_PROMOTION; the logo is stored as
        // given, null included.
        Intent intent = new Intent(context, PromotionDetailsActivity.class);
        intent.putExtra(EXTRA_PROMOTION, new Gson().toJson(promotion));
        intent.putExtra(EXTRA_LOGO, logo);
        return intent;
    }

    @Override
    Fragment createFragment() {
        // Reads the raw strings back; a missing extra reaches the fragment as null.
        return PromotionDetailsFragment.newInstance(getIntent().getStringExtra(EXTRA_PROMOTION),
                getIntent().getStringExtra(EXTRA_LOGO));
    }

    @Override
    int getScreenTitle() {
        return R.string.promo_promotion_title;
    }
}
