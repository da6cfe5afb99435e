/*
 * Runs one commerce's detail screen as a passive view that SimpleCommerceDetailsPresenter fills
 * through the show, hide and set methods: header photos, description, phone, opening hours,
 * toolbar texts and the row of contact and social buttons. The commerce arrives in the fragment
 * arguments either as a JSON string, parsed with Gson, or as a bare id, and goes to the presenter
 * after a lite-mode map fragment has been attached. Button taps read links from the presenter or
 * from the commerce it holds and open them with platform intents. The catalogue button routes
 * through the presenter, while showCatalogueScreen starts the catalogue activity with whatever
 * commerce and order configuration it is given.
 */
package com.ixberio.klikinapp.views.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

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
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.ImagesDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.mvp.presenters.SimpleCommerceDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.SimpleCommerceDetailsView;
import com.ixberio.klikinapp.utils.ValidationUtils;
import com.ixberio.klikinapp.views.activities.CommerceCatalogueActivity;
import com.ixberio.klikinapp.views.activities.SimpleCommerceDetailsActivity;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class SimpleCommerceDetailsFragment extends BaseFragment implements SimpleCommerceDetailsView {

    /**
     * Argument keys read back in initPresenter: COMMERCE_ARG carries the whole commerce as JSON,
     * and COMMERCE_ID_ARG carries the bare id used when that JSON is absent.
     */
    public static final String COMMERCE_ARG = "commerce.args";
    public static final String COMMERCE_ID_ARG = "commerce_id.args";

    /**
     * Filled in by initInjector, and initPresenter and the click handlers dereference it, so
     * injection has to happen before either of them runs.
     */
    @Inject
    SimpleCommerceDetailsPresenter mPresenter;

    /**
     * The image view and the slider share the header spot, and each branch of setHeaderImage makes
     * one of them visible and sets the other to GONE.
     */
    @BindView(R.id.header_image_view)
    ImageView mHeaderImageView;
    @BindView(R.id.header_slider_layout)
    SliderLayout mSliderLayout;
    @BindView(R.id.details_description)
    TextView mCommerceDescriptionTextView;
    @BindView(R.id.details_phone)
    TextView mPhoneTextView;
    @BindView(R.id.details_time_table)
    TextView mTimeTableTextView;
    @BindView(R.id.progress_view)
    View mProgressView;
    @BindView(R.id.mail_button)
    ImageButton mMailButton;
    @BindView(R.id.web_button)
    ImageButton mWebButton;
    @BindView(R.id.facebook_button)
    ImageButton mFacebookButton;
    @BindView(R.id.twitter_button)
    ImageButton mTwitterButton;
    @BindView(R.id.tripadvisor_button)
    ImageButton mTripadvisorButton;
    @BindView(R.id.instagram_button)
    ImageButton mInstagramButton;
    @BindView(R.id.catalogue_button)
    Button mCatalogueButton;

    /**
     * The commerce on screen; initPresenter builds it only while it is still null, so later calls
     * keep the same instance instead of parsing the arguments again.
     */
    private CommerceDTO mCommerce;

    /**
     * Either argument may be null or empty. For example, newInstance(null, "42") makes
     * initPresenter build a CommerceDTO whose only field set by this class is the id "42".
     */
    public static SimpleCommerceDetailsFragment newInstance(String commerce, String commerceId) {
        Bundle args = new Bundle();
        args.putString(COMMERCE_ARG, commerce);
        args.putString(COMMERCE_ID_ARG, commerceId);

        SimpleCommerceDetailsFragment detailsFragment = new SimpleCommerceDetailsFragment();
        detailsFragment.setArguments(args);

        return detailsFragment;
    }

    @Override
    void initInjector() {
        // Builds the fragment component from the application-wide AppComponent and an
        // ActivityModule for the host activity, then injects mPresenter; the cast requires the
        // application to be an IxberioApplication.
        IxberioApplication application = (IxberioApplication) getActivity().getApplication();

        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(application.getAppComponent())
                .build().inject(this);
    }

    @Override
    void initPresenter() {
        // Attaching first means the presenter already holds this view when onCreate and the
        // setters below run.
        mPresenter.attachView(this);
        mPresenter.onCreate();

        // Null and "" are treated alike: both fall through to the id-only branch.
        if (mCommerce == null) {
            if (getArguments().getString(COMMERCE_ARG) != null && !getArguments().getString(COMMERCE_ARG).equals("")) {
                String commerceString = getArguments().getString(COMMERCE_ARG);

                // Gson maps the JSON onto CommerceDTO and throws JsonSyntaxException if the string
                // is malformed.
                mCommerce = new Gson().fromJson(commerceString, CommerceDTO.class);
            } else {
                mCommerce = new CommerceDTO();
                mCommerce.setId(getArguments().getString(COMMERCE_ID_ARG));
            }
        }

        // The map fragment reaches the presenter before the commerce does.
        initMap();
        
        mPresenter.setCurrentCommerce(mCommerce);
        mPresenter.setCurrentOrderConfig(mCommerce);
    }

    private void initMap() {
        // Lite mode shows a static, non-interactive map. The fragment is added through the
        // activity's fragment manager into the R.id.map container and handed to the presenter
        // right after commit; because commit is asynchronous, it may not be attached yet at that
        // point.
        SupportMapFragment mapFragment = SupportMapFragment.newInstance(new GoogleMapOptions().liteMode(true));
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.map, mapFragment);
        transaction.commit();
        mPresenter.initMap(mapFragment);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_commerce_details_simple;
    }

    @Override
    SimpleCommerceDetailsPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * The casts require the host to be SimpleCommerceDetailsActivity with an action bar: the title
     * gets the commerce name and the subtitle gets the category.
     */
    @Override
    public void setToolbar(String commerceName, String commerceCategoryName) {
        ((SimpleCommerceDetailsActivity) getActivity()).getSupportActionBar().setTitle(commerceName);
        ((SimpleCommerceDetailsActivity) getActivity()).getSupportActionBar().setSubtitle(commerceCategoryName);
    }

    @Override
    public void setHeaderImage(CommerceDTO commerce) {
        // Three cases by photo count. None shows the default background in the image view, one
        // loads its large thumbnail there, and two or more fill the slider instead; for example,
        // three photos add three slides and hide the image view.
        if (commerce.getPhotos() != null && commerce.getPhotos().size() > 0) {
            if (commerce.getPhotos().size() == 1) {
                mSliderLayout.setVisibility(View.GONE);
                mHeaderImageView.setVisibility(View.VISIBLE);

                // The default background serves both as the placeholder while loading and as the
                // fallback if the load fails.
                Picasso.with(getActivity()).load(commerce.getPhotos().get(0).getThumbnails().getLarge())
                        .error(R.drawable.booking_background)
                        .placeholder(R.drawable.booking_background)
                        .into(mHeaderImageView);
            } else {
                mSliderLayout.setVisibility(View.VISIBLE);
                mHeaderImageView.setVisibility(View.GONE);

                for (ImagesDTO imageDTO : commerce.getPhotos()) {
                    DefaultSliderView sliderView = new DefaultSliderView(getActivity());
                    sliderView.image(imageDTO.getThumbnails().getLarge());
                    // CenterCrop fills each slide and trims whatever overflows, so photos of
                    // different proportions all cover the header.
                    sliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);

                    mSliderLayout.addSlider(sliderView);
                }
                // Sets the slider's cycle duration to 5000 ms.
                mSliderLayout.setDuration(5000);
            }
        } else {
            // No photos: show the default background in the single header image
            mSliderLayout.setVisibility(View.GONE);
            mHeaderImageView.setVisibility(View.VISIBLE);

            Picasso.with(getActivity()).load(R.drawable.booking_background).into(mHeaderImageView);
        }
    }

    @Override
    public void showBasicInfo(String commerceName, String commerceDescription) {
        // Writes only the description; the commerce name appears in the toolbar through
        // setToolbar.
        mCommerceDescriptionTextView.setText(commerceDescription);
    }

    /**
     * Each show/hide pair below switches a view between VISIBLE and GONE, so a hidden row takes no
     * layout space.
     */
    @Override
    public void showPhone(String phone) {
        mPhoneTextView.setVisibility(View.VISIBLE);
        mPhoneTextView.setText(phone);
        // Linkify.ALL makes the number, and any web or email address in the text, tappable, so a
        // tap on the phone can hand it to a dialer.
        Linkify.addLinks(mPhoneTextView, Linkify.ALL);
    }

    @Override
    public void hidePhone() {
        mPhoneTextView.setVisibility(View.GONE);
    }

    @Override
    public void showOpeningHours(String openinghours) {
        mTimeTableTextView.setVisibility(View.VISIBLE);
        mTimeTableTextView.setText(openinghours);
    }

    @Override
    public void hideOpeningHours() {
        mTimeTableTextView.setVisibility(View.GONE);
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
    public void showWeb() {
        mWebButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWeb() {
        mWebButton.setVisibility(View.GONE);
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

    /**
     * The label is a string resource picked by the caller and is set before the button becomes
     * visible.
     */
    @Override
    public void showCatalogueButton(int resId) {
        mCatalogueButton.setText(resId);
        mCatalogueButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCatalogueButton() {
        mCatalogueButton.setVisibility(View.GONE);
    }

    @Override
    public void showCatalogueScreen(CommerceDTO commerceDTO, OrderConfigDTO orderConfigDTO) {
        // CommerceCatalogueActivity.createIntent packs both objects into the intent that opens the
        // catalogue.
        startActivity(CommerceCatalogueActivity.createIntent(getActivity(), commerceDTO, orderConfigDTO));
    }

    @OnClick(R.id.catalogue_button)
    void showCatalogue() {
        // Goes through the presenter, which received the commerce and its order configuration in
        // initPresenter, instead of starting the activity here.
        getPresenter().showCatalogueScreen();
    }

    @OnClick(R.id.web_button)
    void showWebSite() {
        // A null or empty link makes the tap do nothing; the Facebook, Twitter, Tripadvisor and
        // Instagram handlers follow the same rule.
        String url = mPresenter.getWebUrl();

        if (url != null && !url.equals("")) {
            openUrl(url);
        }
    }

    @OnClick(R.id.facebook_button)
    void showFacebookSite() {
        String url = mPresenter.getFacebookUrl();

        if (url != null && !url.equals("")) {
            openUrl(url);
        }
    }

    @OnClick(R.id.twitter_button)
    void showTwitterSite() {
        String url = mPresenter.getTwitterUrl();

        if (url != null && !url.equals("")) {
            openUrl(url);
        }
    }

    @OnClick(R.id.mail_button)
    void sendEmail() {
        // This handler and the two below read straight from the presenter's commerce through its
        // contact or social parts rather than through a presenter getter. An address that fails
        // ValidationUtils.isValidEmail ends the tap without any message.
        String email = mPresenter.getCommerce().getContact().getEmail();

        if (!ValidationUtils.isValidEmail(email)) {
            return;
        }

        sendEmailIntent(email);
    }

    @OnClick(R.id.tripadvisor_button)
    void showTripadvisorPage() {
        String url = mPresenter.getCommerce().getSocial().getTripadvisor();

        if (url != null && !url.equals("")) {
            openUrl(url);
        }
    }

    @OnClick(R.id.instagram_button)
    void showInstagramPage() {
        String url = mPresenter.getCommerce().getSocial().getInstagram();

        if (url != null && !url.equals("")) {
            openUrl(url);
        }
    }

    private void openUrl(String url) {
        if(!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }

        // ACTION_VIEW lets the system choose the app; if none can handle the URI, startActivity
        // throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void sendEmailIntent(String email) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the handlers to apps that accept email messages, and
        // EXTRA_EMAIL expects a String array of recipients.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {email});
        startActivity(intent);
    }
}
