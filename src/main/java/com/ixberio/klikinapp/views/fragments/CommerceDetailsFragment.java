/*
 * Shows the details screen for one commerce as the passive view of an MVP pair. It builds the
 * commerce from the fragment arguments and hands it to an injected CommerceDetailsPresenter. After
 * that it mostly reacts to the presenter's show, hide and set calls by toggling widgets. Clicks on
 * buttons, the favourite menu item and the check-in promotion are forwarded to the presenter, and
 * the show...Screen methods launch the next activity. Most of those activities are started for a
 * result, and any RESULT_OK that comes back makes the presenter reload points.
 */
package com.ixberio.klikinapp.views.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.ExternalCommerceDTO;
import com.ixberio.klikinapp.model.entities.ImagesDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.CommerceDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.CommerceDetailsView;
import com.ixberio.klikinapp.utils.ValidationUtils;
import com.ixberio.klikinapp.views.activities.CommerceCatalogueActivity;
import com.ixberio.klikinapp.views.activities.CommerceDetailsActivity;
import com.ixberio.klikinapp.views.activities.NewBookingActivity;
import com.ixberio.klikinapp.views.activities.NewBookingWebViewActivity;
import com.ixberio.klikinapp.views.activities.OrderTypeActivity;
import com.ixberio.klikinapp.views.activities.PaymentTypeActivity;
import com.ixberio.klikinapp.views.activities.PromotionDetailsActivity;
import com.ixberio.klikinapp.views.activities.PromotionsListActivity;
import com.ixberio.klikinapp.views.activities.RewardsListActivity;
import com.ixberio.klikinapp.views.activities.ServicesActivity;
import com.ixberio.klikinapp.views.adapters.FeaturesListAdapter;
import com.ixberio.klikinapp.views.fragments.dialogs.DatePickerDialog;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class CommerceDetailsFragment extends BaseFragment implements CommerceDetailsView, DatePickerDialog.DatePickedListener {
    /**
     * Argument key for the commerce as a JSON string; initPresenter reads it and parses it with
     * Gson.
     */
    public static final String COMMERCE_ARG = "commerce.args";
    /**
     * Argument key for the commerce id, used only when the JSON argument is null or empty.
     */
    public static final String COMMERCE_ID_ARG = "commerce_id.args";

    @Inject
    CommerceDetailsPresenter mPresenter;

    @BindView(R.id.catalogue_button)
    Button mCatalogueButton;
    @BindView(R.id.details_description)
    TextView mCommerceDescriptionTextView;
    @BindView(R.id.details_time_table)
    TextView mTimeTableTextView;
    @BindView(R.id.details_phone)
    TextView mPhoneTextView;
    @BindView(R.id.book_button)
    Button mBookButton;
    @BindView(R.id.order_button)
    Button mOrderButton;
    @BindView(R.id.pay_button)
    Button mPayButton;
    @BindView(R.id.rewards_button)
    Button mRewardsButton;
    @BindView(R.id.promotions_button)
    Button mPromotionsButton;
    @BindView(R.id.header_slider_layout)
    SliderLayout mSliderLayout;
    @BindView(R.id.header_image_view)
    ImageView mHeaderImageView;
    @BindView(R.id.features_recycler_view)
    RecyclerView mFeaturesRecyclerView;
    @BindView(R.id.web_button)
    ImageButton mWebButton;
    @BindView(R.id.twitter_button)
    ImageButton mTwitterButton;
    @BindView(R.id.facebook_button)
    ImageButton mFacebookButton;
    @BindView(R.id.mail_button)
    ImageButton mMailButton;
    @BindView(R.id.instagram_button)
    ImageButton mInstagramButton;
    @BindView(R.id.tripadvisor_button)
    ImageButton mTripadvisorButton;
    @BindView(R.id.kliks_text_view)
    TextView mKliksTextView;

    @BindView(R.id.progress_view)
    View mProgressView;

    @BindDrawable(R.drawable.ic_booking_calendar)
    Drawable mCalendarDrawable;
    @BindDrawable(R.drawable.ic_order)
    Drawable mOrderDrawable;

    @BindView(R.id.contentCheckinPromotion)
    View mContentCheckinPromotion;

    @BindView(R.id.textViewCheckinPromotion)
    TextView mTextViewCheckinPromotion;

    @BindView(R.id.imageViewCheckinPromotion)
    ImageView mImageViewCheckinPromotion;

    @BindView(R.id.buttonGetCheckinPromotion)
    Button mButtonGetCheckinPromotion;

    /**
     * Created on the first showFeatures call and reused for every later list.
     */
    private FeaturesListAdapter mAdapter;
    /**
     * Commerce handed to the presenter; built in initPresenter only while still null, so a
     * repeated call keeps the existing object.
     */
    private CommerceDTO mCommerce;
    /**
     * Favourite menu item, null until onCreateOptionsMenu runs; setFavIcon changes its icon.
     */
    private MenuItem mMenuItem;
    /**
     * Last promotion given to setCheckinPromotion, passed back to the presenter when the get
     * button is clicked; null before that.
     */
    private PromotionDTO mCheckinPromotion;

    /**
     * Both values are stored as arguments. initPresenter prefers the JSON and falls back to the id
     * when the JSON is null or empty, so a caller that only knows the id can pass an empty string
     * for the JSON.
     */
    public static CommerceDetailsFragment newInstance(String commerceJson, String id) {
        Bundle bundle = new Bundle();
        bundle.putString(COMMERCE_ARG, commerceJson);
        bundle.putString(COMMERCE_ID_ARG, id);
        CommerceDetailsFragment commerceDetailsFragment = new CommerceDetailsFragment();
        commerceDetailsFragment.setArguments(bundle);
        return commerceDetailsFragment;
    }

    @Override
    void initInjector() {
        // Builds the injection graph from the application's app component plus an activity module,
        // then fills the @Inject presenter field; the host activity must already be attached,
        // because both it and its application are read here.
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called, and the
        // favourite item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    void initPresenter() {
        // The view is attached before onCreate and before any commerce is set, so any callback the
        // presenter makes from these calls reaches this fragment.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        if (mCommerce == null) {
            // With a non-empty JSON argument, the full CommerceDTO comes from Gson; otherwise only
            // the id is known, and every other property of the new object stays at its default.
            if (getArguments().getString(COMMERCE_ARG) != null && !getArguments().getString(COMMERCE_ARG).equals("")) {
                String json = getArguments().getString(COMMERCE_ARG);
                mCommerce = new Gson().fromJson(json, CommerceDTO.class);
            } else {
                mCommerce = new CommerceDTO();
                mCommerce.setId(getArguments().getString(COMMERCE_ID_ARG));
            }
        }
        // The map fragment is created and given to the presenter before the commerce is set.
        initMap();
        mPresenter.setCurrentCommerce(mCommerce);
    }

    private void initMap() {
        // Lite mode renders a static map image instead of an interactive map.
        SupportMapFragment mapFragment = SupportMapFragment.newInstance(new GoogleMapOptions().liteMode(true));
        // The map goes through the activity's fragment manager into the R.id.map container.
        // commit() is asynchronous, so the map fragment is not yet attached when the presenter
        // receives it.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.map, mapFragment);
        fragmentTransaction.commit();
        mPresenter.initMap(mapFragment);
    }

    @Override
    CommerceDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_commerce_details;
    }

    /**
     * Casts the host to CommerceDetailsActivity to reach its action bar, so this works only in
     * that activity; the name becomes the title and the category name the subtitle.
     */
    @Override
    public void setToolbar(String name, String categoryName) {
        ((CommerceDetailsActivity) getActivity()).getSupportActionBar().setTitle(name);
        ((CommerceDetailsActivity) getActivity()).getSupportActionBar().setSubtitle(categoryName);
    }

    @Override
    public void setHeaderImage(CommerceDTO commerce) {
        // There are three cases. A null or empty photo list shows the local background drawable.
        // Exactly one photo loads its large thumbnail into the plain image view. Two or more
        // photos fill the slider; for example, three photos give three center-cropped slides.
        if (commerce.getPhotos() != null && commerce.getPhotos().size() > 0) {
            if (commerce.getPhotos().size() == 1) {
                mSliderLayout.setVisibility(View.GONE);
                mHeaderImageView.setVisibility(View.VISIBLE);
                // The background drawable serves as the placeholder while the image loads and as
                // the fallback when loading fails.
                Picasso.with(getActivity()).load(commerce.getPhotos().get(0).getThumbnails().getLarge())
                        .error(R.drawable.booking_background).placeholder(R.drawable.booking_background).into(mHeaderImageView);
            } else {
                mSliderLayout.setVisibility(View.VISIBLE);
                mHeaderImageView.setVisibility(View.GONE);
                for (ImagesDTO photo : commerce.getPhotos()) {
                    DefaultSliderView sliderView = new DefaultSliderView(getActivity());
                    sliderView.image(photo.getThumbnails().getLarge());
                    sliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                    mSliderLayout.addSlider(sliderView);
                }
                // Each slide stays for 5000 ms, five seconds, before the slider moves on.
                mSliderLayout.setDuration(5000);
            }
        } else {
            mSliderLayout.setVisibility(View.GONE);
            mHeaderImageView.setVisibility(View.VISIBLE);
            Picasso.with(getActivity()).load(R.drawable.booking_background).into(mHeaderImageView);
        }
    }

    @Override
    public void showBookingButton() {
        // Only two categories change the button. BEAUTY gets its own label and the calendar icon.
        // FOOD keeps the layout's label but gains the calendar icon. Any other category keeps both
        // as laid out.
        mBookButton.setVisibility(View.VISIBLE);
        if (mCommerce.getCategory().equals("BEAUTY")) {
            mBookButton.setText(getString(R.string.booking_new_book_beauty));
            mBookButton.setCompoundDrawablesWithIntrinsicBounds(mCalendarDrawable, null, null, null);
        }
        if (mCommerce.getCategory().equals("FOOD")) {
            mBookButton.setCompoundDrawablesWithIntrinsicBounds(mCalendarDrawable, null, null, null);
        }
    }

    @Override
    public void hideBookingButton() {
        mBookButton.setVisibility(View.GONE);
    }

    @Override
    public void showOrderButton() {
        // The catalogue button is shown and hidden together with the order button. FOOD commerces
        // get the order icon and the order label; every other category gets the buy label.
        mOrderButton.setVisibility(View.VISIBLE);
        mCatalogueButton.setVisibility(View.VISIBLE);
        if (mCommerce.getCategory().equals("FOOD")) {
            mOrderButton.setCompoundDrawablesWithIntrinsicBounds(mOrderDrawable, null, null, null);
            mOrderButton.setText(R.string.details_order);
        } else {
            mOrderButton.setText(R.string.details_buy);
        }
    }

    @Override
    public void hideOrderButton() {
        mOrderButton.setVisibility(View.GONE);
        mCatalogueButton.setVisibility(View.GONE);
    }

    @Override
    public void showPayButton() {
        mPayButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePayButton() {
        mPayButton.setVisibility(View.GONE);
    }

    @OnClick(R.id.book_button)
    void onBookingClicked() {
        // The click only delegates; choosing the next screen is left to the presenter.
        mPresenter.startBookingFlow();
    }

    @Override
    public void showBookingScreen(CommerceDTO commerceDTO, BookingConfigDTO bookingConfig, ExternalCommerceDTO externalCommerce, CustomerDTO customer) {
        // An external commerce with a non-empty external id goes to the web booking flow, together
        // with the customer. A null external commerce, a null id or an empty id falls back to the
        // in-app booking screen with the booking config. Both use request code 0.
        if (externalCommerce != null && externalCommerce.getExternalCommerceId() != null && !externalCommerce.getExternalCommerceId().isEmpty())
            startActivityForResult(NewBookingWebViewActivity.newIntent(getActivity(), commerceDTO, externalCommerce, customer), 0);
        else
            startActivityForResult(NewBookingActivity.newIntent(getActivity(), commerceDTO, bookingConfig), 0);
    }

    @Override
    public void showServicesScreen(CommerceDTO commerceDTO, BookingConfigDTO bookingConfig) {
        // Request code 6; onActivityResult ignores the code, so only the result status matters.
        startActivityForResult(ServicesActivity.newIntent(getActivity(), commerceDTO, bookingConfig), 6);
    }

    @OnClick(R.id.order_button)
    void startOrderFlow() {
        mPresenter.startOrderFlow();
    }

    @OnClick(R.id.pay_button)
    void startPaymentFlow() {
        mPresenter.startPaymentFlow();
    }

    @Override
    public void showOrderScreen(CommerceRequestDTO commerceRequestDTO, OrderConfigDTO orderConfigDTO) {
        // Request code 1; a RESULT_OK return leads to a points refresh.
        startActivityForResult(OrderTypeActivity.newIntent(getActivity(), commerceRequestDTO, orderConfigDTO, false), 1);
    }

    @Override
    public void showPayScreen(PaymentDTO payment) {
        // Request code 2; like the other started-for-result screens, a RESULT_OK return makes the
        // presenter reload points.
        startActivityForResult(PaymentTypeActivity.newIntent(getActivity(), payment), 2);
    }

    @Override
    public void setKliksCounter(int kliks) {
        // A zero or negative count hides the text. Otherwise the count fills the format
        // placeholder of the string resource; for example, 12 puts 12 in place of the placeholder.
        String textPattern = getString(R.string.details_kliks);
        if (kliks > 0) {
            mKliksTextView.setVisibility(View.VISIBLE);
            mKliksTextView.setText(String.format(textPattern, kliks));
        } else {
            mKliksTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRewardsCounter(int rewards) {
        // Same rule as the kliks counter: the rewards button appears only for a positive count,
        // with that count in its label.
        String textPattern = getString(R.string.details_rewards);
        if (rewards > 0) {
            mRewardsButton.setVisibility(View.VISIBLE);
            mRewardsButton.setText(String.format(textPattern, rewards));
        } else {
            mRewardsButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPromotionsCounter(int promotions) {
        // Same rule again: zero or fewer promotions hide the button, and a positive count is
        // formatted into its label.
        String textPattern = getString(R.string.details_promotions);
        if (promotions > 0) {
            mPromotionsButton.setVisibility(View.VISIBLE);
            mPromotionsButton.setText(String.format(textPattern, promotions));
        } else {
            mPromotionsButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCatalogueButton() {
        mCatalogueButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCatalogueButton() {
        mCatalogueButton.setVisibility(View.GONE);
    }

    @OnClick(R.id.rewards_button)
    void onRewardsClick() {
        mPresenter.viewRewards();
    }

    @OnClick(R.id.promotions_button)
    void onPromotionsClick() {
        mPresenter.viewPromotions();
    }

    @Override
    public void showRewardsScreen(List<PromotionDTO> rewards, BalanceDTO balanceDTO, String commerceId, String commerceName, String backgroundImage) {
        // The rewards list, the promotions list and the promotion details all share request code
        // 3.
        startActivityForResult(RewardsListActivity.createIntent(getActivity(), rewards, balanceDTO, commerceId, commerceName, backgroundImage), 3);
    }

    @Override
    public void showPromotionsScreen(List<PromotionDTO> promotions, String commerceId, String commerceName, String backgroundImage) {
        // Request code 3, like the rewards list, so a successful return also refreshes points.
        startActivityForResult(PromotionsListActivity.createIntent(getActivity(), promotions, commerceId, backgroundImage), 3);
    }

    @Override
    public void showBasicInfo(String name, String description) {
        mCommerceDescriptionTextView.setText(description);
    }

    @Override
    public void showPhone(String phone) {
        mPhoneTextView.setVisibility(View.VISIBLE);
        mPhoneTextView.setText(phone);
        // Linkify.ALL makes every kind of link Linkify recognises tappable, such as phone numbers,
        // web addresses and email addresses in the text.
        Linkify.addLinks(mPhoneTextView, Linkify.ALL);
    }

    @Override
    public void hidePhone() {
        mPhoneTextView.setVisibility(View.GONE);
    }

    @Override
    public void showOpeningHours(String openingHours) {
        mTimeTableTextView.setVisibility(View.VISIBLE);
        mTimeTableTextView.setText(openingHours);
    }

    @Override
    public void hideOpeningHours() {
        mTimeTableTextView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code and data are ignored. Any child screen that finishes with RESULT_OK makes
        // the presenter refresh points, whichever request code started it; other results do
        // nothing.
        if (resultCode == Activity.RESULT_OK)
            mPresenter.getPoints();
    }

    @Override
    public void showUnavailableDialog() {
        // Message-only dialog; the null click listener means the button just dismisses it.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.no_order_time)
                .setPositiveButton(R.string.delivery_continue, null)
                .create();
        alertDialog.show();
    }

    @Override
    public void showAlertBirthDateDialog() {
        // The positive button leads straight into the birth date picker, so dismissing the message
        // starts date entry.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.birth_date_required)
                .setPositiveButton(R.string.delivery_continue, (dialog, which) -> showBirthDateDialog())
                .create();
        alertDialog.show();
    }

    @Override
    public void showAgeRestrictionDialog() {
        // Informational only; OK dismisses the dialog with no further action.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.age_restriction)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        alertDialog.show();
    }

    @Override
    public void showBirthDateDialog() {
        FragmentManager fm = getFragmentManager();
        // The picker opens on today's date. This fragment is set as its target with request code
        // 5, and it implements DatePickedListener, whose onDateSelected below forwards the date.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(DatePickerDialog.PARENT_TYPE_FRAGMENT, new Date());
        datePickerDialog.setTargetFragment(this, 5);
        datePickerDialog.show(fm, "");
    }

    @Override
    public void onDateSelected(Date date) {
        // The picked date goes to the presenter unchanged.
        mPresenter.updateBirthDate(date);
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fav, menu);
        // Kept so setFavIcon can change the icon later; until this runs the field is null.
        mMenuItem = menu.findItem(R.id.action_fav);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the favourite item is handled. Returning false in every case lets the normal menu
        // processing continue after this handler.
        if (item.getItemId() == R.id.action_fav) {
            mPresenter.setFavorite();
        }

        return false;
    }

    @Override
    public void setFavIcon(boolean isFav) {
        try {
            // A favourite gets the filled icon; anything else gets the outline icon.
            if (isFav)
                mMenuItem.setIcon(R.drawable.ic_action_fav);
            else
                mMenuItem.setIcon(R.drawable.ic_action_fav_outline);
        } catch (Exception e) {
            // mMenuItem is null until the options menu has been created
        }
    }

    @Override
    public void setCheckinPromotion(PromotionDTO checkinPromotion) {
        // Stored for onCheckinClicked. The promotion must be non-null, because its title is read
        // straight away.
        mCheckinPromotion = checkinPromotion;
        mTextViewCheckinPromotion.setText(checkinPromotion.getTitle());
        // The image is shown only when the promotion has at least one photo; it loads from the
        // first photo's URL.
        if (checkinPromotion.getPhotos() != null && !checkinPromotion.getPhotos().isEmpty()) {
            mImageViewCheckinPromotion.setVisibility(View.VISIBLE);
            Picasso.with(getActivity()).load(checkinPromotion.getFirstPhoto().getUrl()).into(mImageViewCheckinPromotion);
        } else {
            mImageViewCheckinPromotion.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCheckinPromotion(boolean animate) {
        if (animate) {
            mContentCheckinPromotion.setVisibility(View.VISIBLE);
            // The view starts fully transparent and fades to opaque over 1000 ms while sliding
            // down by its own height. setListener(null) removes any end listener left by
            // hideCheckinPromotion; a view's ViewPropertyAnimator keeps its listener between
            // animate() calls, so the old listener would otherwise set GONE when this animation
            // ends.
            mContentCheckinPromotion.setAlpha(0);
            mContentCheckinPromotion
                    .animate()
                    .setDuration(1000)
                    .translationY(mContentCheckinPromotion.getHeight())
                    .alpha(1)
                    .setListener(null);
        } else {
            // Without animation, only the visibility changes.
            mContentCheckinPromotion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideCheckinPromotion(boolean animate) {
        if (animate) {
            // Reverses the show animation. The view slides back to zero translation and fades out
            // over 1000 ms, and is set to GONE only when the animation ends, so it stays in the
            // layout while fading.
            mContentCheckinPromotion
                    .animate()
                    .setDuration(1000)
                    .translationY(0)
                    .alpha(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            mContentCheckinPromotion.setVisibility(View.GONE);
                        }
                    });
        } else {
            mContentCheckinPromotion.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.buttonGetCheckinPromotion)
    public void onCheckinClicked() {
        // Passes the promotion stored by setCheckinPromotion, or null if none has been set.
        mPresenter.onCheckinClicked(mCheckinPromotion);
    }

    @Override
    public void showPromotionScreen(CommerceDTO commerce, PromotionDTO promotion) {
        // The logo URL is passed only when the commerce has a logo, and null otherwise; the
        // request code is 3, as for the lists.
        startActivityForResult(
                PromotionDetailsActivity.createIntent(
                        getActivity(),
                        promotion,
                        null,
                        commerce.getLogo() != null ? commerce.getLogo().getUrl() : null),
                3);
    }

    @Override
    public void showCatalogueScreen(CommerceDTO commerce, OrderConfigDTO orderConfig) {
        // Started without a request code, so returning from the catalogue never triggers the
        // points refresh.
        startActivity(CommerceCatalogueActivity.createIntent(getActivity(), commerce, orderConfig));
    }

    /**
     * These show and hide pairs only toggle the matching contact button. The click handlers
     * further down read the address again from the presenter's commerce.
     */
    @Override
    public void showWeb() {
        mWebButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWeb() {
        mWebButton.setVisibility(View.GONE);
    }

    @Override
    public void showTwitter() {
        mTwitterButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTwitter() {
        mTwitterButton.setVisibility(View.GONE);
    }

    @Override
    public void showFacebook() {
        mFacebookButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFacebook() {
        mFacebookButton.setVisibility(View.GONE);
    }

    @Override
    public void showEmail() {
        mMailButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmail() {
        mMailButton.setVisibility(View.GONE);
    }

    @Override
    public void showInstagram() {
        mInstagramButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideInstagram() {
        mInstagramButton.setVisibility(View.GONE);
    }

    @Override
    public void showTripadvisor() {
        mTripadvisorButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTripadvisor() {
        mTripadvisorButton.setVisibility(View.GONE);
    }

    @Override
    public void showFeatures(List<String> features) {
        // The first call creates the adapter and a three-column grid. Later calls put the new list
        // into the same adapter and redraw it, so the layout manager is set only once.
        if (mAdapter == null) {
            mAdapter = new FeaturesListAdapter(getActivity(), features);
            mFeaturesRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            mFeaturesRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setFeatures(features);
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.web_button)
    void showWebSite() {
        // Reads from the presenter's current commerce, not from mCommerce; a null or empty URL
        // makes the click do nothing.
        String url = mPresenter.getCommerce().getContact().getWeb();
        if (url != null && !url.equals("")) {
            openUrl(url);
        }
    }

    @OnClick(R.id.facebook_button)
    void showFacebookSite() {
        // Same rule as the web button: a null or empty Facebook address means no action.
        String url = mPresenter.getCommerce().getSocial().getFacebook();
        if (url != null && !url.equals("")) {
            openUrl(url);
        }
    }

    @OnClick(R.id.twitter_button)
    void showTwitterSite() {
        // Same null-or-empty guard, applied to the Twitter address.
        String url = mPresenter.getCommerce().getSocial().getTwitter();
        if (url != null && !url.equals("")) {
            openUrl(url);
        }
    }

    @OnClick(R.id.mail_button)
    void sendEmail() {
        String email = mPresenter.getCommerce().getContact().getEmail();
        // An address that ValidationUtils rejects ends the click without any message to the user.
        if (!ValidationUtils.isValidEmail(email)) {
            return;
        }

        sendEmailIntent(email);
    }

    @OnClick(R.id.tripadvisor_button)
    void showTripadvisorPage() {
        // Same null-or-empty guard, applied to the Tripadvisor address.
        String url = mPresenter.getCommerce().getSocial().getTripadvisor();
        if (url != null && !url.equals("")) {
            openUrl(url);
        }
    }

    @OnClick(R.id.instagram_button)
    void showInstagramPage() {
        // Same null-or-empty guard, applied to the Instagram address.
        String url = mPresenter.getCommerce().getSocial().getInstagram();
        if (url != null && !url.equals("")) {
            openUrl(url);
        }
    }

    @OnClick(R.id.catalogue_button)
    void showCatalogue() {
        mPresenter.showCatalogueScreen();
    }

    private void openUrl(String web) {
        if (!web.startsWith("http://") && !web.startsWith("https://"))
            web = "http://" + web;

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(web));
        startActivity(browserIntent);
    }

    private void sendEmailIntent(String receiver) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the handlers to mail apps; EXTRA_EMAIL takes an array,
        // which here holds the single recipient.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{receiver});
        startActivity(intent);
    }

}
