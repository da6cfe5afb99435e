/*
 * Shows one reward together with the user's klik balance, both parsed from JSON arguments, and
 * lets the user spend kliks on it. initPresenter gives the presenter the balance and then the
 * promotion. The setters render name, description, price, current kliks, image and conditions, and
 * toggle the redeem button. A redeem tap opens a dialog showing the reward's klik cost, and the
 * positive button calls redeem(). showConfirmationScreen starts the confirmation activity with
 * request code 3, and an OK from it closes this screen with OK.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.RewardDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.RewardDetailsView;
import com.ixberio.klikinapp.views.activities.PromotionConfirmationActivity;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class RewardDetailsFragment extends BaseFragment implements RewardDetailsView {

    /**
     * Keys only need to match within this fragment's own Bundle: newInstance writes them and
     * initPresenter reads them.
     */
    private static final String PROMOTION_ARG = "arg.list";
    private static final String POINTS_ARG = "arg.points";
    private static final String LOGO_ARG = "arg.logo";

    @BindView(R.id.promotion_name)
    TextView mNameTextView;

    @BindView(R.id.promotion_description)
    TextView mDetailsTextView;

    @BindView(R.id.promotion_kliks_text_view)
    TextView mPriceTextView;

    @BindView(R.id.promotions_kliks_counter)
    TextView mKliksTextView;

    @BindView(R.id.redeem_button)
    Button mRedeemButton;

    @BindView(R.id.promotion_image)
    ImageView mPromotionImageView;

    @BindView(R.id.promotion_conditions)
    TextView mConditionsTextView;

    @Inject
    RewardDetailsPresenter mPresenter;

    /**
     * showConfirmationDialog also reads it for the klik cost, so initPresenter must have set it
     * before the button is tapped.
     */
    private PromotionDTO mPromotion;
    /**
     * Logo from the arguments. It is passed as the last argument to the confirmation activity,
     * next to the commerceLogo the presenter supplies.
     */
    private String mLogo;

    /**
     * Takes three strings: the promotion JSON, the balance JSON and the logo.
     */
    public static RewardDetailsFragment newInstance(String promotionJson, String pointsJson, String logo) {

        Bundle args = new Bundle();
        args.putString(PROMOTION_ARG, promotionJson);
        args.putString(POINTS_ARG, pointsJson);
        args.putString(LOGO_ARG, logo);
        RewardDetailsFragment fragment = new RewardDetailsFragment();
        fragment.setArguments(args);
        return fragment;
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
        mLogo = getArguments().getString(LOGO_ARG);

        Gson gson = new Gson();
        // The balance is parsed and handed to the presenter before the promotion. Both need
        // mPresenter, which initInjector must already have injected.
        BalanceDTO balance = gson.fromJson(getArguments()
                .getString(POINTS_ARG), BalanceDTO.class);
        mPresenter.setBalance(balance);

        mPromotion = gson.fromJson(getArguments()
                .getString(PROMOTION_ARG), PromotionDTO.class);
        mPresenter.setPromotion(mPromotion);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_reward_details;
    }

    @Override
    RewardDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setCurrentKliks(int currentKliks) {
        // details_have_kliks is a format pattern. For example, with one %d in it and currentKliks
        // 120, the text shows 120 in that place.
        mKliksTextView.setText(String.format(getString(R.string.details_have_kliks),
                currentKliks));
    }

    @Override
    public void setName(String name) {
        mNameTextView.setText(name);
    }

    @Override
    public void setDescription(String description) {
        mDetailsTextView.setText(description);
    }

    @Override
    public void setPrice(int price) {
        // Same formatting approach: with price 50, the details_kliks pattern gets 50 at its
        // placeholder.
        mPriceTextView.setText(String.format(getString(R.string.details_kliks), price));
    }

    @Override
    public void showRedeemButton() {
        mRedeemButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRedeemButton() {
        mRedeemButton.setVisibility(View.GONE);
    }

    @OnClick(R.id.redeem_button)
    @Override
    public void showConfirmationDialog() {
        // The message uses mPromotion.getKliks(), so mPromotion has to be non-null here. That
        // holds once initPresenter has run.
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.rewards_redeem_ask)
                .setMessage(String.format(getString(R.string.rewards_redeem_kliks), mPromotion.getKliks()))
                .setNegativeButton(R.string.booking_cancel_cancel, null)
                .setPositiveButton(R.string.promotions_redeem,
                        (dialogInterface, i) -> mPresenter.redeem());
        dialog.create().show();
    }

    @Override
    public void showConfirmationScreen(PromotionDTO promotion, String commerceLogo) {
        // Request code 3 ties the result back to onActivityResult. commerceLogo comes from the
        // presenter, and mLogo from this fragment's arguments.
        startActivityForResult(PromotionConfirmationActivity.newIntent(getActivity(), promotion, commerceLogo, mLogo), 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK closes the host and forwards OK. A cancel keeps the reward details
        // visible.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void setImage(String imageUrl){
        // A null or empty URL leaves the image view untouched rather than asking Picasso to load
        // it.
        if (imageUrl != null && !imageUrl.isEmpty()){
            Picasso.with(getActivity()).load(imageUrl).into(mPromotionImageView);
        }
    }

    @Override
    public void showConditions(String conditions) {
        // The conditions view is made visible only when the presenter supplies conditions. The
        // text fills the placeholder of the conditions pattern.
        mConditionsTextView.setVisibility(View.VISIBLE);
        mConditionsTextView.setText(String.format(getString(R.string.conditions), conditions));
    }

}
