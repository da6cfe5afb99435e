/*
 * Shows one commerce's details screen from two independent requests. The full commerce fills the
 * header, contact and social entries and asks the map for a callback; the commerce's order config
 * decides the catalogue button. The button is set only once both results are stored, so
 * setCatalogueButton runs after each request and whichever finishes last decides it. initMap must
 * be called before the commerce arrives for the map to be requested.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.mvp.views.SimpleCommerceDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import javax.inject.Inject;

import rx.Subscription;

public class SimpleCommerceDetailsPresenter extends BasePresenter implements OnMapReadyCallback {

    private final GetCommerceUsecase mGetCommerceUsecase;
    private final GetOrderConfigUsecase mGetOrderConfigUsecase;
    private SimpleCommerceDetailsView mView;
    private CommerceDTO mCommerce;
    private OrderConfigDTO mOrderConfig;
    private SupportMapFragment mMapFragment;
    /**
     * Kept apart from mSubscription because the commerce request stores its subscription there;
     * this one is cancelled in onPause.
     */
    private Subscription mOrderConfigSubscription;

    @Inject
    public SimpleCommerceDetailsPresenter(GetCommerceUsecase getCommerceUsecase,
                                          GetOrderConfigUsecase getOrderConfigUsecase) {
        mGetCommerceUsecase = getCommerceUsecase;
        mGetOrderConfigUsecase = getOrderConfigUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (SimpleCommerceDetailsView) view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mOrderConfigSubscription != null) {
            mOrderConfigSubscription.unsubscribe();
        }
    }

    public void initMap(SupportMapFragment mapFragment) {
        mMapFragment = mapFragment;
    }

    /**
     * Loads the whole commerce; the given one may hold only its id
     */
    public void setCurrentCommerce(CommerceDTO commerce) {
        mView.showProgress();
        // The request also takes the session customer's id. On success, setCommerceData hides the
        // progress itself.
        mSubscription = mGetCommerceUsecase.executeWithCustomer(commerce.getId(),
                IxberioSession.getInstance().getCustomer().getId())
                .subscribe(this::setCommerceData, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }

    /**
     * Loads the commerce's order config, which decides the catalogue button
     */
    public void setCurrentOrderConfig(CommerceDTO commerce) {
        // If the order config request fails, the button is hidden, even when the commerce has not
        // loaded yet.
        mOrderConfigSubscription = mGetOrderConfigUsecase.execute(commerce.getId())
                .subscribe(orderConfig -> {
                    mOrderConfig = orderConfig;
                    setCatalogueButton();
                }, error -> mView.hideCatalogueButton());
    }

    private void setCommerceData(CommerceDTO commerce) {
        mView.hideProgress();
        // Stored before the checks below, because getWebUrl, getFacebookUrl and getTwitterUrl read
        // mCommerce rather than the argument.
        mCommerce = commerce;

        mView.setHeaderImage(commerce);
        String address = null;
        if (commerce.getAddress() != null) {
            // The subtitle is "street - city"; with no address it is null.
            address = commerce.getAddress().getStreet() + " - " + commerce.getAddress().getCity();
        }
        mView.setToolbar(commerce.getName(), address);
        mView.showBasicInfo(commerce.getName(), commerce.getDescription());

        if (ValidationUtils.isEmpty(commerce.getOpeningHours())) {
            mView.hideOpeningHours();
        } else {
            mView.showOpeningHours(commerce.getOpeningHours());
        }

        // Each contact and social entry is shown only when its value is non-empty, and the email
        // must also pass isValidEmail.
        if (commerce.getContact() != null && !ValidationUtils.isEmpty(commerce.getContact().getPhone())) {
            mView.showPhone(commerce.getContact().getPhone());
        } else {
            mView.hidePhone();
        }
        if (ValidationUtils.isEmpty(getWebUrl())) {
            mView.hideWeb();
        } else {
            mView.showWeb();
        }
        if (commerce.getContact() != null && ValidationUtils.isValidEmail(commerce.getContact().getEmail())) {
            mView.showEmail();
        } else {
            mView.hideEmail();
        }
        if (ValidationUtils.isEmpty(getFacebookUrl())) {
            mView.hideFacebook();
        } else {
            mView.showFacebook();
        }
        if (ValidationUtils.isEmpty(getTwitterUrl())) {
            mView.hideTwitter();
        } else {
            mView.showTwitter();
        }
        if (commerce.getSocial() != null && !ValidationUtils.isEmpty(commerce.getSocial().getInstagram())) {
            mView.showInstagram();
        } else {
            mView.hideInstagram();
        }
        if (commerce.getSocial() != null && !ValidationUtils.isEmpty(commerce.getSocial().getTripadvisor())) {
            mView.showTripadvisor();
        } else {
            mView.hideTripadvisor();
        }

        // This call covers the case where the order config arrived before the commerce.
        setCatalogueButton();

        // onMapReady reads mCommerce, so the map is requested only once the commerce has been set
        // here.
        if (mMapFragment != null) {
            mMapFragment.getMapAsync(this);
        }
    }

    private void setCatalogueButton() {
        if (mCommerce == null || mOrderConfig == null) {
            return;
        }
        // Any one of on-site, take-away or delivery being enabled shows the button. A "FOOD"
        // category gets the menu label, and any other category gets the catalogue label.
        if (mOrderConfig.isOnSiteEnabled() || mOrderConfig.isTakeAwayEnabled() || mOrderConfig.isDeliveryEnabled()) {
            mView.showCatalogueButton("FOOD".equals(mCommerce.getCategory())
                    ? R.string.home_catalogue_menu : R.string.home_catalogue_catalogue);
        } else {
            mView.hideCatalogueButton();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        UiSettings settings = googleMap.getUiSettings();
        // The map stays fixed on the commerce: the map toolbar is on, scrolling is off, and the
        // camera is placed at zoom 15 on a single marker.
        settings.setMapToolbarEnabled(true);
        settings.setScrollGesturesEnabled(false);

        LatLng location = new LatLng(mCommerce.getLatitude(), mCommerce.getLongitude());
        googleMap.addMarker(new MarkerOptions().position(location));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
    }

    public void showCatalogueScreen() {
        // Either value may still be null if its request has not finished.
        mView.showCatalogueScreen(mCommerce, mOrderConfig);
    }

    /**
     * These getters return null until the commerce has loaded, or when it has no contact or social
     * data.
     */
    public String getWebUrl() {
        return mCommerce != null && mCommerce.getContact() != null ? mCommerce.getContact().getWeb() : null;
    }

    public String getFacebookUrl() {
        return mCommerce != null && mCommerce.getSocial() != null ? mCommerce.getSocial().getFacebook() : null;
    }

    public String getTwitterUrl() {
        return mCommerce != null && mCommerce.getSocial() != null ? mCommerce.getSocial().getTwitter() : null;
    }

    public CommerceDTO getCommerce() {
        return mCommerce;
    }
}
