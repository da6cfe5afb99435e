package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.MyCouponsPresenter;
import com.ixberio.klikinapp.mvp.views.MyCouponsView;
import com.ixberio.klikinapp.views.adapters.RewardsListAdapter;
import com.ixberio.klikinapp.views.fragments.CouponDetailsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's coupons; tapping one shows its details (CouponDetailsFragment), whose redeem
 * ends with this screen closed with RESULT_OK.
 */
public class MyCouponsActivity extends BaseActivity implements MyCouponsView, RewardsListAdapter.PromotionSelectedListener {

    MyCouponsPresenter mPresenter;

    @BindView(R.id.coupons_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.coupons_no_items_text_view)
    TextView mNoItemsTextView;

    @BindView(R.id.coupons_fragment_container)
    View mFragmentContainer;

    private List<CouponDTO> mCoupons = new ArrayList<>();
    private List<PromotionDTO> mPromotions = new ArrayList<>();

    public static Intent newIntent(Context context) {
        return new Intent(context, MyCouponsActivity.class);
    }

    @Override
    void initInjector() {
        // Not built by DaggerActivitiesComponent: the presenter gets its use case from the app component.
        IxberioApplication application = (IxberioApplication) getApplication();
        mPresenter = new MyCouponsPresenter(
                new GetCouponsUsecase(application.getAppComponent().promotionsRepository()));
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_my_coupons);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.promo_my_coupons_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                mFragmentContainer.setVisibility(View.GONE);
                mRecyclerView.setVisibility(mCoupons.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    MyCouponsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showCoupons(List<CouponDTO> coupons) {
        mCoupons = coupons;
        mPromotions = new ArrayList<>();
        for (CouponDTO coupon : coupons) {
            PromotionDTO promotion = coupon.getPromotion();
            if (promotion == null) {
                promotion = new PromotionDTO();
                promotion.setTitle(coupon.getCode());
            }
            mPromotions.add(promotion);
        }
        mNoItemsTextView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        RewardsListAdapter adapter = new RewardsListAdapter(this, mPromotions, null);
        adapter.setPromotionSelectedListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showNoItemsMessage() {
        mRecyclerView.setVisibility(View.GONE);
        mNoItemsTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPromotionSelected(PromotionDTO promotion) {
        for (int i = 0; i < mPromotions.size(); i++) {
            if (mPromotions.get(i) == promotion) {
                mPresenter.onCouponSelected(mCoupons.get(i));
                return;
            }
        }
    }

    @Override
    public void showCouponDetails(CouponDTO coupon) {
        mRecyclerView.setVisibility(View.GONE);
        mFragmentContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.coupons_fragment_container,
                        CouponDetailsFragment.newInstance(new Gson().toJson(coupon)))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
