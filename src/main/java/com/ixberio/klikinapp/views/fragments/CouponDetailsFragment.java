/*
 * Shows a single coupon. The coupon arrives as a JSON string argument, is parsed with Gson in
 * initPresenter and passed to the presenter, which fills the title, description, commerce and
 * image through the view methods. The redeem button calls presenter.redeem, and the presenter then
 * calls showConfirmationScreen. That starts the confirmation screen for a result under request
 * code 3, and an OK result closes the host activity with OK as well.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.mvp.presenters.CouponDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.CouponDetailsView;
import com.ixberio.klikinapp.views.activities.CouponConfirmationActivity;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class CouponDetailsFragment extends BaseFragment implements CouponDetailsView {

    /**
     * Bundle key under which newInstance stores the coupon JSON that initPresenter reads.
     */
    private static final String ARG_COUPON = "arg.coupon";
    private static final String LOGO_ARG = "arg.logo";

    @BindView(R.id.redeem_button) Button mRedeemButton;
    @BindView(R.id.coupon_image) ImageView mCouponImageImageView;
    @BindView(R.id.coupon_name) TextView mCouponNameTextView;
    @BindView(R.id.coupon_commerce) TextView mCouponCommerceTextView;
    @BindView(R.id.coupon_description) TextView mCouponDescriptionTextView;

    private String mLogo;

    @Inject CouponDetailsPresenter mPresenter;

    /**
     * coupon must be the JSON form of a CouponDTO, because initPresenter parses it back into that
     * class.
     */
    public static CouponDetailsFragment newInstance(String coupon) {
        Bundle args = new Bundle();
        args.putString(ARG_COUPON, coupon);
        CouponDetailsFragment fragment = new CouponDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        // The presenter is attached and created before setCoupon, so it can push the coupon fields
        // into this view at once.
        mPresenter.onCreate();

        Gson gson = new Gson();
        // Gson returns null for a null string, so a missing argument reaches setCoupon as null.
        CouponDTO coupon = gson
                .fromJson(getArguments().getString(ARG_COUPON), CouponDTO.class);
        mPresenter.setCoupon(coupon);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_coupon_details;
    }

    @Override
    CouponDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setTitle(String title) {
        mCouponNameTextView.setText(title);
    }

    @Override
    public void setDescription(String description) {
        mCouponDescriptionTextView.setText(description);
    }

    @Override
    public void setImage(String imageUrl) {
        // A null or empty URL leaves the image view unchanged instead of asking Picasso to load
        // it.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Picasso.with(getActivity()).load(imageUrl).into(mCouponImageImageView);
        }
    }

    @Override
    public void showConfirmationScreen(CouponDTO coupon, String code) {
        Intent intent = CouponConfirmationActivity.newIntent(getActivity(), coupon, code, "");
        // Request code 3 must match the check in onActivityResult, or the confirmation result is
        // ignored.
        startActivityForResult(intent, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK from the confirmation screen matters; other request codes and cancelled
        // results do nothing.
        if (requestCode == 3 &&
                resultCode == Activity.RESULT_OK) {
            // Sets OK as the host activity's own result before finishing it, so the success
            // reaches whatever opened the coupon.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @OnClick(R.id.redeem_button)
    public void redeemCoupon() {
        mPresenter.redeem();
    }

    /**
     * Progress calls are accepted but have no visible effect on this screen.
     */
    @Override
    public void showProgress() {}

    @Override
    public void hideProgress() {}

    @Override
    public void setCommerce(String commerce) {
        mCouponCommerceTextView.setText(commerce);
    }
}
