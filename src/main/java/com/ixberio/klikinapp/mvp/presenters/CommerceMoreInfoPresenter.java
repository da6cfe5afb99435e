/*
 * Shows a commerce's header, description, contact and social links, features and map position. The
 * commerce arrives through setCurrentCommerce and the map through onMapReady, in either order.
 * Both store their input and call setMap, which draws only once both are present. Web, Facebook
 * and Twitter are only shown or hidden, while the phone number itself is passed to the view.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.views.CommerceMoreInfoView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class CommerceMoreInfoPresenter extends BasePresenter implements OnMapReadyCallback {

    private CommerceMoreInfoView mView;
    private CommerceDTO mCommerce;
    private GoogleMap mMap;

    @Inject
    public CommerceMoreInfoPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (CommerceMoreInfoView) view;
    }

    public void setCurrentCommerce(CommerceDTO commerce) {
        mCommerce = commerce;

        String address = null;
        if (commerce.getAddress() != null) {
            // The subtitle is "street - city"; a commerce without an address gets a null subtitle.
            address = commerce.getAddress().getStreet() + " - " + commerce.getAddress().getCity();
        }
        mView.setToolbar(commerce.getName(), address);
        mView.showDescription(commerce.getDescription());

        // A missing contact block and an empty web value both hide the web entry.
        if (commerce.getContact() != null && !ValidationUtils.isEmpty(commerce.getContact().getWeb())) {
            mView.showWeb();
        } else {
            mView.hideWeb();
        }
        if (commerce.getContact() != null && !ValidationUtils.isEmpty(commerce.getContact().getPhone())) {
            mView.showPhone(commerce.getContact().getPhone());
        } else {
            mView.hidePhone();
        }
        if (commerce.getSocial() != null && !ValidationUtils.isEmpty(commerce.getSocial().getFacebook())) {
            mView.showFacebook();
        } else {
            mView.hideFacebook();
        }
        if (commerce.getSocial() != null && !ValidationUtils.isEmpty(commerce.getSocial().getTwitter())) {
            mView.showTwitter();
        } else {
            mView.hideTwitter();
        }

        // Null features become an empty list, so the view always receives a list.
        mView.showFeatures(commerce.getFeatures() != null ? commerce.getFeatures() : new ArrayList<>());
        setMap();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        setMap();
    }

    private void setMap() {
        // Whichever of commerce and map arrives first returns here; the second call draws.
        if (mMap == null || mCommerce == null) {
            return;
        }
        LatLng location = new LatLng(mCommerce.getLatitude(), mCommerce.getLongitude());
        // Each call adds a marker, and earlier markers are not removed.
        mMap.addMarker(new MarkerOptions().position(location).title(mCommerce.getName()));
        // Moves the camera at once, with no animation, to the commerce at zoom level 15.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
    }
}
