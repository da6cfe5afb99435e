/*
 * Lists the rewards of one commerce along with the user's klik balance, and offers a button to a
 * how-to screen. onCreate copies commerce id, currency and logo from the arguments. initPresenter
 * parses the balance and the promotion list JSON and hands both to the presenter. updateList
 * creates the adapter and registers the presenter as its selection listener on the first call, and
 * only swaps items afterwards. showRewardDetails opens the detail screen with request code 3, and
 * an OK from it finishes this host with OK.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.RewardsListPresenter;
import com.ixberio.klikinapp.mvp.views.RewardsListView;
import com.ixberio.klikinapp.views.activities.HowToGetKliksActivity;
import com.ixberio.klikinapp.views.activities.RewardDetailsActivity;
import com.ixberio.klikinapp.views.adapters.RewardsListAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RewardsListFragment extends BaseFragment implements RewardsListView {

    /**
     * Bundle keys that newInstance writes and that onCreate and initPresenter read back.
     */
    private static final String LIST_ARG = "arg.list";
    private static final String COMMERCE_ARG = "arg.commerce";
    private static final String CURRENCY_ARG = "arg.currency";
    private static final String POINTS_ARG = "arg.points";
    private static final String LOGO_ARG = "arg.logo";

    @BindView(R.id.generic_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.generic_no_item_text_view)
    TextView mNoItemsTextView;

    @BindView(R.id.promotions_kliks_counter)
    TextView mKliksTextView;

    @BindView(R.id.promotions_how_to_button)
    Button mHowToButton;

    @Inject
    RewardsListPresenter mPresenter;

    /**
     * Null until the first updateList call, which uses that null to decide whether to build the
     * list.
     */
    private RewardsListAdapter mAdapter;
    private String mCommerceId;
    private String mCurrency;
    private String mCommerceLogo;

    public static RewardsListFragment newInstance(String promotionList, String points, String commerceId,
                                                  String currency, String logo) {

        Bundle args = new Bundle();
        args.putString(LIST_ARG, promotionList);
        args.putString(POINTS_ARG, points);
        args.putString(COMMERCE_ARG, commerceId);
        args.putString(CURRENCY_ARG, currency);
        args.putString(LOGO_ARG, logo);
        RewardsListFragment fragment = new RewardsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the plain string arguments here so the id and logo are ready before the click handler
     * and showRewardDetails use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCommerceId = getArguments().getString(COMMERCE_ARG);
        mCurrency = getArguments().getString(CURRENCY_ARG);
        mCommerceLogo = getArguments().getString(LOGO_ARG);
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getActivity()
                .getApplication();

        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent()).build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();

        Gson gson = new Gson();
        BalanceDTO balance = gson.fromJson(getArguments()
                .getString(POINTS_ARG), BalanceDTO.class);
        mPresenter.setBalance(balance);

        // The anonymous TypeToken subclass keeps the generic type ArrayList<PromotionDTO>. Without
        // it, Gson would build maps instead of PromotionDTO elements.
        Type listType = new TypeToken<ArrayList<PromotionDTO>>(){}.getType();
        List<PromotionDTO> promotionList = gson.fromJson(getArguments()
                .getString(LIST_ARG), listType);
        mPresenter.setPromotions(promotionList);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_rewards_list;
    }

    @Override
    RewardsListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setCurrentKliks(int currentKliks) {
        mKliksTextView.setText(String.format(getString(R.string.details_have_kliks),
                currentKliks));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showList() {
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideList() {
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showNoItemsMessage(String message) {
        mNoItemsTextView.setText(R.string.promotions_no_items);
        mNoItemsTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoItemsMessage() {
        mNoItemsTextView.setVisibility(View.GONE);
    }

    @Override
    public void updateList(List<PromotionDTO> items, BalanceDTO balance) {
        // On the first call the adapter is built with the items and balance, and the layout
        // manager is set once. Later calls pass only the new items, so the existing adapter keeps
        // the balance from that first call.
        if (mAdapter == null) {
            mAdapter = new RewardsListAdapter(getActivity(), items, balance);
            // Item selections go straight to the presenter, not through this fragment.
            mAdapter.setPromotionSelectedListener(mPresenter);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setPromotions(items);
            // The whole list is redrawn because the new items carry no per-row change information.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showRewardDetails(PromotionDTO promotion, BalanceDTO balance) {
        // The logo read in onCreate is forwarded, and request code 3 is what onActivityResult
        // matches.
        startActivityForResult(RewardDetailsActivity.createIntent(getActivity(), promotion, balance,mCommerceLogo), 3);
    }


    @OnClick(R.id.promotions_how_to_button)
    @Override
    public void showHowToGetKliksScreen() {
        // Runs on how-to button taps and passes the commerce id read in onCreate.
        startActivity(HowToGetKliksActivity.newIntent(getActivity(), mCommerceId));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK from the details screen is forwarded and this host closes as well. Other results
        // leave the list open.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }
}
