/*
 * Shows one promotion that arrives as a JSON argument and lets the user turn it into a coupon.
 * initPresenter parses the promotion and hands it to the presenter. The other view methods are the
 * presenter's entry points: setters for name, description, image and conditions, show/hide for the
 * redeem button, and three dialogs. A redeem tap opens a confirm dialog whose positive button
 * calls requestCoupon. The use-now dialog offers redeem (with the coupon) or store. Every path
 * that completes sets RESULT_OK on the host activity and finishes it.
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
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.PromotionDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.PromotionDetailsView;
import com.ixberio.klikinapp.views.activities.CouponConfirmationActivity;
import com.ixberio.klikinapp.views.activities.MyCouponsActivity;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class PromotionDetailsFragment extends BaseFragment implements PromotionDetailsView {

    /**
     * Bundle keys: newInstance writes the promotion JSON and the logo under them, and
     * initPresenter reads both back.
     */
    private static final String PROMOTION_ARG = "arg.list";
    private static final String LOGO_ARG = "arg.logo";
    private static final String POINTS_ARG = "arg.points";
    @BindView(R.id.promotion_name)
    TextView mNameTextView;

    @BindView(R.id.promotion_description)
    TextView mDetailsTextView;

    @BindView(R.id.promotion_image)
    ImageView mPromotionImage;

    @BindView(R.id.redeem_button)
    Button mRedeemButton;

    @BindView(R.id.promotion_conditions)
    TextView mPromotionConditions;

    @Inject
    PromotionDetailsPresenter mPresenter;

    /**
     * Parsed from the PROMOTION_ARG JSON in initPresenter and null before that call.
     */
    private PromotionDTO mPromotion;
    private String mLogo;

    /**
     * The raw JSON and logo go into the arguments Bundle rather than fields, so they outlive a
     * framework re-creation of the fragment. Parsing waits until initPresenter.
     */
    public static PromotionDetailsFragment newInstance(String promotionJson, String logo) {

        Bundle args = new Bundle();
        args.putString(PROMOTION_ARG, promotionJson);
        args.putString(LOGO_ARG, logo);
        PromotionDetailsFragment fragment = new PromotionDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    void initInjector() {
        // getActivity() is dereferenced directly, so this can only run while the fragment is
        // attached.
        IxberioApplication app = (IxberioApplication) getActivity()
                .getApplication();

        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent()).build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // The view is attached before onCreate and setPromotion, so anything those calls push to
        // the view has a live target.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        mLogo = getArguments().getString(LOGO_ARG);

        Gson gson = new Gson();
        // Uses mPresenter, which is null until initInjector has injected it, so that method has to
        // run first.
        mPromotion = gson.fromJson(getArguments()
                .getString(PROMOTION_ARG), PromotionDTO.class);
        mPresenter.setPromotion(mPromotion);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_promotion_details;
    }

    @Override
    PromotionDetailsPresenter getPresenter() {
        return mPresenter;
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
    public void setImage(String imageUrl){
        // A null or empty URL leaves the image view as it is instead of handing the value to
        // Picasso.
        if (imageUrl != null && !imageUrl.isEmpty()){
            Picasso.with(getActivity()).load(imageUrl).into(mPromotionImage);
        }
    }

    @Override
    public void showRedeemButton() {
        mRedeemButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRedeemButton() {
        mRedeemButton.setVisibility(View.GONE);
    }

    /**
     * Runs on redeem button taps. Only the positive button does work (requestCoupon); the negative
     * button has a null listener, so it just dismisses.
     */
    @OnClick(R.id.redeem_button)
    @Override
    public void showConfirmationDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.promotions_redeem_ask)
                .setMessage(getString(R.string.promotions_redeem_description))
                .setNegativeButton(R.string.promotions_cancel, null)
                .setPositiveButton(R.string.promotions_redeem,
                        (dialogInterface, i) -> mPresenter.requestCoupon());
        dialog.create().show();
    }

    @Override
    public void showUseNowDialog(CouponDTO coupon) {
        // There is no cancel button: the user either redeems this coupon now through
        // redeem(coupon) or keeps it through storeCoupon().
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.promotions_redeem_ask)
                .setMessage(getString(R.string.promotions_use_now))
                .setPositiveButton(R.string.promotions_redeem,
                        (dialogInterface, i) -> mPresenter.redeem(coupon))
                .setNeutralButton(R.string.promotions_store_coupon,
                        (dialogInterface, i) -> mPresenter.storeCoupon());
        dialog.create().show();
    }

    @Override
    public void showConfirmationScreen(CouponDTO coupon, String commerceLogo) {
        // Request code 3 is the value onActivityResult checks to recognise the confirmation
        // screen's answer.
        startActivityForResult(CouponConfirmationActivity.newIntent(getActivity(), coupon, commerceLogo,""), 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK from that screen closes this one, and the OK is passed on to the host's
        // caller. Any other result leaves the details on screen.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void showStoredCouponDialog() {
        // Both buttons end in finish(). "Go to wallet" first opens the coupons screen.
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.promotions_stored_coupon))
                .setNegativeButton(R.string.promotions_close,
                        (dialogInterface, i) -> finish())
                .setPositiveButton(R.string.promotions_go_my_wallet,
                        (dialogInterface, i) -> {
                            openMyWallet();
                            finish();
                        });
        dialog.create().show();
    }

    @Override
    public void finish() {
        // The result is set before finishing so the screen that launched the host sees success,
        // the same as the onActivityResult path.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    private void openMyWallet() {
        // Finishes the host right after launching the coupons screen. The dialog's handler then
        // calls finish(), which sets the result and finishes again.
        startActivity(MyCouponsActivity.newIntent(getActivity()));
        getActivity().finish();
    }

    @Override
    public void showConditions(String conditions) {
        mPromotionConditions.setVisibility(View.VISIBLE);
        // The conditions resource is a format pattern whose placeholder receives the text. The
        // view is made visible only here.
        mPromotionConditions.setText(String.format(getString(R.string.conditions), conditions));
    }
}
