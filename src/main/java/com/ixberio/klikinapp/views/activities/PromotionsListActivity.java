/*
 * Shows a commerce's promotions with no presenter and no injection. initUi decodes the JSON list
 * from the launch intent and either shows the empty-state text or fills a RecyclerView through
 * RewardsListAdapter, with this activity as the selection listener. A selected promotion opens
 * PromotionDetailsActivity with the logo saved from the intent. An OK result from there is passed
 * back up by finishing this screen with OK. The injector and presenter init hooks do nothing.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.views.adapters.RewardsListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The promotions of a commerce; tapping one opens its details
 */
public class PromotionsListActivity extends BaseActivity implements RewardsListAdapter.PromotionSelectedListener {

    private static final String EXTRA_PROMOTIONS = "extras.promotions";
    private static final String EXTRA_COMMERCE_ID = "extras.commerce_id";
    private static final String EXTRA_LOGO = "extras.logo";

    @BindView(R.id.promotions_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.promotions_no_items_text_view)
    TextView mNoItemsTextView;

    /**
     * Kept from the intent so every details launch gets the same logo.
     */
    private String mLogo;

    /**
     * Both callers' presenters pass (commerce id, logo url) in this order.
     */
    public static Intent createIntent(Context context, List<PromotionDTO> promotions, String commerceId, String logo) {
        Intent intent = new Intent(context, PromotionsListActivity.class);
        intent.putExtra(EXTRA_PROMOTIONS, new Gson().toJson(promotions));
        intent.putExtra(EXTRA_COMMERCE_ID, commerceId);
        intent.putExtra(EXTRA_LOGO, logo);
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_promotions_list);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.promo_promotions_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mLogo = getIntent().getStringExtra(EXTRA_LOGO);
        // The TypeToken keeps the element type, so Gson builds PromotionDTO objects rather than
        // maps. A missing extra decodes to null.
        List<PromotionDTO> promotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_PROMOTIONS),
                new TypeToken<ArrayList<PromotionDTO>>(){}.getType());
        // Null and empty lists both show the empty text, so the adapter is only built when there
        // is something to show.
        if (promotions == null || promotions.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mNoItemsTextView.setVisibility(View.VISIBLE);
        } else {
            mNoItemsTextView.setVisibility(View.GONE);
            RewardsListAdapter adapter = new RewardsListAdapter(this, promotions, null);
            adapter.setPromotionSelectedListener(this);
            // The layout manager is set only in this branch; the empty branch hides the list, so
            // it never lays out.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onPromotionSelected(PromotionDTO promotion) {
        // Request code 3 ties the result check below to this launch.
        startActivityForResult(PromotionDetailsActivity.createIntent(this, promotion, null, mLogo), 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result leaves the list open for another pick.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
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
}
