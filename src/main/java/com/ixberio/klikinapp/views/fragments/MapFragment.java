/*
 * Displays commerces as markers on a Google map and opens a details screen when a marker's info
 * window is tapped. It also centers the camera on the user's last location when location
 * permission allows. When the map is ready, onMapReady asks for permissions, configures the UI,
 * attaches the injected presenter and asks it for all commerces. The presenter answers through
 * MapView methods such as clearMap and updateCommerces. mMarkerCommerceDTOMap links each marker to
 * its commerce and is shared by the info window adapter, the click handler and the camera fitting.
 * Padding and progress calls expect the host to be a MapContainerActivity.
 */
package com.ixberio.klikinapp.views.fragments;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.MapPresenter;
import com.ixberio.klikinapp.mvp.views.MapView;
import com.ixberio.klikinapp.views.activities.MapContainerActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;
import com.ixberio.klikinapp.views.adapters.MapInfoWindowAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MapFragment extends SupportMapFragment implements OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener, MapView {

    @Inject
    MapPresenter mPresenter;

    /**
     * Null until onMapReady, so methods that can run earlier check it first.
     */
    private GoogleMap mMap;
    private MapInfoWindowAdapter mAdapter;
    /**
     * Created only by clearMap, so clearMap must run before updateCommerces, onInfoWindowClick or
     * showResultCommerces use it.
     */
    private Map<Marker, CommerceDTO> mMarkerCommerceDTOMap;

    public static MapFragment createInstance() {
        return new MapFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Binds against the activity's view rather than the fragment's, and that is where the
            // fab for onFabClick is looked up. A failure is printed, and the fragment carries on
            // without the click binding.
            ButterKnife.bind(this, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs in onCreate, before onMapReady, so mPresenter is set by the time initPresenter uses
        // it.
        initInjector();
    }

    private void initInjector() {
        IxberioApplication application = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    private void initPresenter() {
        // Called from onMapReady, so the presenter gets this view only once a map exists.
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getMapAsync(this);
        // Runs on every global layout, so the map padding follows the search bar whenever its
        // height changes.
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> enablePadding());
    }

    @Override
    public void onDestroy() {
        mPresenter.onPause(); // leaves the event bus: a closed map must not answer later searches
        super.onDestroy();
    }

    @Override
    public void enablePadding() {
        if (mMap != null) {
            // Top padding moves the map's own controls, such as the my-location button, below the
            // search bar. For example, a search bar 120 px tall gives padding (0, 120, 0, 0).
            mMap.setPadding(0, ((MapContainerActivity) getActivity()).getSearchBarHeight(), 0, 0);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // If both location permissions are already granted, the camera is centered right away;
        // otherwise they are requested. Request code 0 is the code that onRequestPermissionsResult
        // gets back.
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, 0);
        mMap.setOnInfoWindowClickListener(this);
        setMapUi();
        initPresenter();
        // The commerce search starts only after the presenter is attached, so its results find
        // this view.
        mPresenter.searchAllCommerces();
        // Centers again without checking permission. Without it, the try block fails and the
        // fallback view is shown, so the camera moves in every case.
        centerMap();
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Looks up the commerce for the tapped marker in mMarkerCommerceDTOMap, which
        // updateCommerces fills.
        showCommerceDetailsScreen(mMarkerCommerceDTOMap.get(marker));
    }

    private void setMapUi() {
        UiSettings uiSettings = mMap.getUiSettings();
        // Turns off the map toolbar shown on marker taps while keeping every gesture and the
        // my-location button enabled.
        uiSettings.setAllGesturesEnabled(true);
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setMapToolbarEnabled(false);
    }

    private void centerMap() throws SecurityException {
        try {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            // Picks the best provider that is enabled right now. getLastKnownLocation returns null
            // when no fix is cached, which leads to the wide fallback view.
            String provider = locationManager.getBestProvider(new Criteria(), true);
            Location location = locationManager.getLastKnownLocation(provider);
            if (mMap != null) {
                mMap.setMyLocationEnabled(true);
                if (location != null) {
                    // Zoom 15 gives a street-level view around the last known position.
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15.0f));
                } else {
                    // With no last location, a fixed wide area at zoom 5 is shown instead.
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.4381311, -3.8196193), 5.0f));
                }
            }
        } catch (Exception e) {
            // Any failure lands here, such as a SecurityException from setMyLocationEnabled or
            // getLastKnownLocation without permission. The same fixed view at zoom 5 is then
            // shown.
            e.printStackTrace();
            if (mMap != null) {
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.4381311, -3.8196193), 5.0f));
            }
        }
    }

    private void requestPermission(final String fineLocationPermission, final String coarseLocationPermission, final int requestCode) {
        int permissionStateFine = ContextCompat.checkSelfPermission(getActivity(), fineLocationPermission);
        int permissionStateCoarse = ContextCompat.checkSelfPermission(getActivity(), coarseLocationPermission);
        boolean fineGranted = permissionStateFine == PackageManager.PERMISSION_GRANTED;
        boolean coarseGranted = permissionStateCoarse == PackageManager.PERMISSION_GRANTED;

        // Both permissions must already be granted to skip the request. onRequestPermissionsResult
        // is looser and centers the map when either one is granted.
        if (fineGranted && coarseGranted) {
            centerMap();
        } else {
            requestPermissions(new String[]{fineLocationPermission, coarseLocationPermission}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        boolean fineGranted = false;
        boolean coarseGranted = false;

        // Walks the parallel arrays, where grantResults[i] is the outcome for permissions[i].
        // Empty arrays, as for an interrupted request, leave both flags false and lead to the
        // dialog.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int result = grantResults[i];
            if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                fineGranted = (result == PackageManager.PERMISSION_GRANTED);
            } else if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                coarseGranted = (result == PackageManager.PERMISSION_GRANTED);
            }
        }

        // Example: fine denied and coarse granted still centers the map, using the coarse
        // location.
        if (fineGranted || coarseGranted) {
            centerMap();
        } else {
            // On refusal, the dialog's accept button repeats the request through
            // requestPermission. Decline just closes the dialog and leaves the camera where
            // onMapReady put it.
            new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.home_map_dialog_permissions_description))
                    .setPositiveButton(R.string.home_map_dialog_permissions_accept, (dialogInterface, i) -> {
                        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, 0);
                        dialogInterface.dismiss();
                    })
                    .setNegativeButton(R.string.home_map_dialog_permissions_decline, null)
                    .create()
                    .show();
        }
    }

    @Override
    public void clearMap() {
        // Replacing the lookup map and clearing every marker together keeps the two in step, so a
        // new search starts from an empty set.
        mMarkerCommerceDTOMap = new HashMap<>();
        if (mMap != null) {
            mMap.clear();
        }
    }

    @Override
    public void updateCommerces(List<CommerceDTO> commerces) {
        // Adds to the markers already shown; only clearMap removes old ones.
        for (CommerceDTO commerce : commerces) {

            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(commerce.getLatitude(), commerce.getLongitude()))
                    .title(commerce.getName())
                    .snippet(commerce.getShortDescription());

            // getIdentifier returns 0 when the app has no ic_map_wl drawable. When that drawable
            // exists, every marker uses it and the category is ignored.
            int resId = getActivity().getResources().getIdentifier("ic_map_wl", "drawable", getActivity().getPackageName());
            if (resId != 0) {
                markerOptions.icon(BitmapDescriptorFactory.fromResource(resId));
            } else if (commerce.getCategory() != null) {
                // Example: "FOOD" gets ic_map_food, while an unknown value such as "SPORTS" falls
                // to ic_map_leisure. A null category never reaches the switch, which would throw
                // on null, and also gets ic_map_leisure.
                switch (commerce.getCategory()) {
                    case "FOOD":
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_food));
                        break;
                    case "SHOPPING":
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_shopping));
                        break;
                    case "LEISURE":
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_leisure));
                        break;
                    case "BEAUTY":
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_beauty));
                        break;
                    default:
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_leisure));
                        break;
                }
            } else {
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_leisure));
            }


            // Uses mMap without a null check, so this must run after onMapReady.
            Marker marker = mMap.addMarker(markerOptions);
            mMarkerCommerceDTOMap.put(marker, commerce);
        }
        updateAdapter();
    }

    private void updateAdapter() {
        // The adapter is created and attached to the map once. Later calls pass the current marker
        // map to the existing adapter.
        if (mAdapter == null) {
            mAdapter = new MapInfoWindowAdapter(getActivity(), mMarkerCommerceDTOMap);
            mMap.setInfoWindowAdapter(mAdapter);
        } else {
            mAdapter.setMap(mMarkerCommerceDTOMap, new HashMap<Marker, CommerceDTO>());
        }
        // After every update, the camera is fitted to all markers.
        showResultCommerces();
    }

    @Override
    public void showCommerceDetailsScreen(CommerceDTO commerce) {
        // Opens the details screen with only the commerce id.
        startActivity(SingleHomeActivity.createIntent(getActivity(), commerce.getId()));
    }

    @OnClick(R.id.fab)
    public void onFabClick() {
        mPresenter.showListResults();
    }

    @Override
    public void showCommercesListScreen() {
        // Showing the list is done by finishing the host activity.
        getActivity().finish();
    }

    @Override
    public void showProgress() {
        // Casts to MapContainerActivity. If the host is another type or is gone, the error is
        // printed and no progress is shown.
        try {
            ((MapContainerActivity) getActivity()).showProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        try {
            ((MapContainerActivity) getActivity()).hideProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showResultCommerces() {
        // Bounds cannot be built without any marker
        if (mMarkerCommerceDTOMap.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Every marker in the lookup map is included, so the camera frames all current results.
        for (Marker marker : mMarkerCommerceDTOMap.keySet()) {
            builder.include(marker.getPosition());
        }
        LatLngBounds bounds = builder.build();
        // 200 px of padding keeps edge markers away from the screen border.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 200);
        mMap.animateCamera(cameraUpdate);
    }

    @Override
    public void showErrorDialog() {

    }

    @Override
    public void showErrorDialog(String message) {

    }

    @Override
    public void showErrorDialog(int errorResource) {

    }

    @Override
    public void showErrorDialog(int errorResource, DialogInterface.OnClickListener onOkClickListener, DialogInterface.OnDismissListener onDismissListener, DialogInterface.OnCancelListener onCancelListener) {

    }

    @Override
    public void showErrorDialog(int errorResource, DialogInterface.OnClickListener onOkClickListener, DialogInterface.OnDismissListener onDismissListener, DialogInterface.OnCancelListener onCancelListener, Object... args) {

    }

    @Override
    public void showErrorDialog(int errorResource, Object... args) {

    }

    @Override
    public void showErrorDialog(String errorMesage, DialogInterface.OnClickListener onOkClickListener, DialogInterface.OnDismissListener onDismissListener, DialogInterface.OnCancelListener onCancelListener) {

    }

}
