/*
 * Shows the details of one commerce, received as a JSON string in the fragment arguments, and lets
 * the user ask for a booking. newInstance stores the JSON under COMMERCE_ARG. initPresenter parses
 * it once with Gson into mCommerce, attaches this fragment to the injected presenter and hands the
 * commerce over. The view methods such as setName, setType and setPrice fill the screen, and the
 * optional ones hide their row when given null or empty text. Taps on the booking button go back
 * to the presenter through showBooking.
 */
package com.ixberio.klikinapp.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.ExternalCommerceDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.ExternalCommerceDetailsView;
import com.ixberio.klikinapp.views.activities.ExternalCommerceDetailsActivity;
import com.ixberio.klikinapp.views.activities.NewExternalBookingActivity;

import javax.inject.Inject;

public class ExternalCommerceDetailsFragment extends BaseFragment implements ExternalCommerceDetailsView {

    /**
     * Bundle key for the commerce JSON; newInstance writes it and initPresenter reads it.
     */
    public static final String COMMERCE_ARG = "commerce.args";

    /**
     * Null until initInjector runs, so injection must happen before initPresenter or getPresenter
     * is used.
     */
    @Inject
    ExternalCommerceDetailsPresenter mPresenter;

    // VIEWS ----------------------------------------------------------------------------------------------------------

    @BindView(R.id.name)
    TextView mNameTextView;
    @BindView(R.id.type)
    TextView mTypeTextView;
    @BindView(R.id.price)
    TextView mPriceTextView;
    @BindView(R.id.address)
    TextView mAddressTextView;
    @BindView(R.id.phone)
    TextView mPhoneTextView;
    @BindView(R.id.email)
    TextView mEmailTextView;
    @BindView(R.id.web)
    TextView mWebTextView;
    @BindView(R.id.booking_button)
    View mBookingButton;

    @BindView(R.id.type_layout)
    View mTypeLayout;
    @BindView(R.id.price_layout)
    View mPriceLayout;
    @BindView(R.id.main_separator)
    View mMainSeparator;

    // VARIABLES ----------------------------------------------------------------------------------------------------------

    private CommerceDTO mCommerce;

    // LIFECYCLE ----------------------------------------------------------------------------------------------------------

    public static ExternalCommerceDetailsFragment newInstance(String commerceArgs) {
        // The commerce travels as a JSON string in the arguments, and initPresenter parses it only
        // while mCommerce is still unset.
        Bundle bundle = new Bundle();
        bundle.putString(COMMERCE_ARG, commerceArgs);
        ExternalCommerceDetailsFragment fragment = new ExternalCommerceDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the options menu of its host activity.
        setHasOptionsMenu(true);
    }

    // METHODS -------------------------------------------------------------------------------------------------------

    @Override
    void initInjector() {
        // Needs an attached activity, because getActivity() is null before attach, and the
        // application must be an IxberioApplication or the cast throws. The component is built
        // from the app component plus an ActivityModule for the host, and then mPresenter is
        // injected.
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
        mPresenter.onCreate();

        // Parses only once per instance, so a later call keeps the object already built. If the
        // arguments hold no COMMERCE_ARG, Gson gets null, mCommerce stays null, and null is passed
        // to the presenter.
        if (mCommerce == null) {
            String commerceJson = getArguments().getString(COMMERCE_ARG);
            mCommerce = new Gson().fromJson(commerceJson, CommerceDTO.class);
        }

        mPresenter.setCurrentCommerce(mCommerce);
    }

    @Override
    ExternalCommerceDetailsPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Casts the host to ExternalCommerceDetailsActivity, so this fragment must be hosted by that
     * activity or a ClassCastException follows.
     */
    @Override
    public void setToolbar(String title, String subtitle) {
        ((ExternalCommerceDetailsActivity) getActivity()).getSupportActionBar().setTitle(title);
        ((ExternalCommerceDetailsActivity) getActivity()).getSupportActionBar().setSubtitle(subtitle);
    }

    @Override
    public void setName(String name) {
        mNameTextView.setText(name);
    }

    @Override
    public void setType(String type) {
        // A null or empty type hides the whole mTypeLayout row rather than showing a blank value.
        if (type == null || type.isEmpty()) {
            mTypeLayout.setVisibility(View.GONE);
            return;
        }
        // Visibility is set back explicitly, so a row hidden by an earlier empty value reappears
        // when a real value arrives.
        mTypeLayout.setVisibility(View.VISIBLE);
        mTypeTextView.setText(type);
    }

    @Override
    public void showBookingButton() {
        mBookingButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBookingScreen(CommerceDTO currentCommerce) {
        // Request code 0 identifies the booking result for this fragment.
        final int REQUEST_CODE = 0;
        Intent intent = NewExternalBookingActivity.newIntent(getActivity(), currentCommerce);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void setAddress(String address) {
        // Unlike type and price, only the text view itself is hidden here, because address has no
        // separate layout.
        if (address == null || address.isEmpty()) {
            mAddressTextView.setVisibility(View.GONE);
            return;
        }
        mAddressTextView.setVisibility(View.VISIBLE);
        mAddressTextView.setText(address);
    }

    @Override
    public void setPhone(String phone) {
        if (phone == null || phone.isEmpty()) {
            mPhoneTextView.setVisibility(View.GONE);
            return;
        }
        mPhoneTextView.setVisibility(View.VISIBLE);
        mPhoneTextView.setText(phone);
        // Linkify.ALL turns any phone number, email or web address in the text into a tappable
        // link. It runs after setText because it works on the text already set.
        Linkify.addLinks(mPhoneTextView, Linkify.ALL);
    }

    @Override
    public void setEmail(String email) {
        if (email == null || email.isEmpty()) {
            mEmailTextView.setVisibility(View.GONE);
            return;
        }
        mEmailTextView.setVisibility(View.VISIBLE);
        mEmailTextView.setText(email);
        Linkify.addLinks(mEmailTextView, Linkify.ALL);
    }

    @Override
    public void setWeb(String web) {
        if (web == null || web.isEmpty()) {
            mWebTextView.setVisibility(View.GONE);
            return;
        }
        mWebTextView.setVisibility(View.VISIBLE);
        mWebTextView.setText(web);
        Linkify.addLinks(mWebTextView, Linkify.ALL);
    }

    @OnClick(R.id.booking_button)
    void onBookingClicked() {
        // Only forwards the click; the fragment itself starts nothing here.
        mPresenter.showBooking();
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_external_commerce_details;
    }

    @Override
    public void setPrice(String price) {
        // Same hide-or-show rule as setType, applied to the price row.
        if (price == null || price.isEmpty()) {
            mPriceLayout.setVisibility(View.GONE);
            return;
        }
        mPriceLayout.setVisibility(View.VISIBLE);
        mPriceTextView.setText(price);
    }

    @Override
    public void hideMainSeparator() {
        // Hides the divider, and nothing in this class shows it again.
        mMainSeparator.setVisibility(View.GONE);
    }
}
