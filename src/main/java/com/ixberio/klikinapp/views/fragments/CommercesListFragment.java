/*
 * Shows a scrollable list of commerces and asks the presenter to search them, near the device's
 * last known position when location permission and a cached fix exist, and without a position
 * otherwise. The injected presenter must be present before initPresenter attaches it and builds
 * the GoogleApiClient, and that client must exist before onStart connects it. A search can start
 * from three places: the initial permission check, the permission dialog result, and the client's
 * connect or fail callbacks. Results come back through setCommerces, which fills one reused
 * adapter and then notifies an optional listener. Search typing and list taps go straight to the
 * presenter.
 */
package com.ixberio.klikinapp.views.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.CommercesListPresenter;
import com.ixberio.klikinapp.mvp.views.CommercesListView;
import com.ixberio.klikinapp.views.activities.MapContainerActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;
import com.ixberio.klikinapp.views.adapters.CommerceAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommercesListFragment extends BaseFragment implements CommercesListView,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Filled from the layout by the binding class and set back to null when it unbinds, so these
     * are only usable while the view exists.
     */
    @BindView(R.id.commerces_recycler_view) RecyclerView mCommercesRecyclerView;
    @BindView(R.id.progress_view) View mProgressView;
    @BindView(R.id.filter_button) Button mFilterButton;
    @BindView(R.id.search_view) SearchView mSearchView;

    /**
     * A colour resource id, not a colour value; onViewCreated resolves it through
     * ContextCompat.getColor before using it as the hint colour.
     */
    int mSecondaryColor = R.color.colorTextSecondary;

    /**
     * Stays null until the first setCommerces call creates it; getCategory depends on its fallback
     * for that period.
     */
    private CommerceAdapter mAdapter;
    /**
     * Built once in initPresenter; onStart and onStop dereference it, so initPresenter has to run
     * before the fragment starts.
     */
    private GoogleApiClient mGoogleApiClient;

    @Inject CommercesListPresenter mPresenter;

    /**
     * Optional observer; when it is null, list updates are simply not reported.
     */
    private OnCommerceListLoadedListener onCommerceListLoadedListener;

    /**
     * Passes an empty bundle, so the fragment reads no arguments.
     */
    public static CommercesListFragment newInstance() {
        Bundle args = new Bundle();
        CommercesListFragment fragment = new CommercesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        // The connection is asynchronous; onConnected or onConnectionFailed runs later and starts
        // its own search.
        mGoogleApiClient.connect();
        super.onStart();
    }

    @Override
    public void onStop() {
        // Pairs with the connect in onStart so the client holds no connection while the fragment
        // is stopped.
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    /**
     * Requests the location permissions, or searches the commerces right away when
     * they are already granted.
     */
    private void requestPermission(String fineLocationPermission,
                                   String coarseLocationPermission, int permissionRequestCode) {
        // Both permissions must already be granted for the immediate search; if either one is
        // missing, both are requested together.
        int permissionStateFine = ContextCompat.checkSelfPermission(getActivity(), fineLocationPermission);
        int permissionStateCoarse = ContextCompat.checkSelfPermission(getActivity(), coarseLocationPermission);

        if (permissionStateFine == PackageManager.PERMISSION_GRANTED &&
                permissionStateCoarse == PackageManager.PERMISSION_GRANTED) {
            // A null result means no fix is available, and the search then runs without a
            // position.
            if (!mGoogleApiClient.isConnected()) return; // onConnected searches once connected
            Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(
                    mGoogleApiClient);

            if (lastLocation != null) {
                LatLng currentPosition =
                        new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

                mPresenter.searchAllCommercesWithLocation(currentPosition);
            } else {
                mPresenter.searchAllCommerces();
            }

        } else {
            // The answer arrives in onRequestPermissionsResult, which does not check this request
            // code.
            requestPermissions(new String[]{
                            fineLocationPermission,
                            coarseLocationPermission},
                    permissionRequestCode);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Either grant is enough here, while requestPermission needs both before it searches
        // without asking.
        boolean isFineLocation = false;
        boolean isCoarseLocation = false;

        // The two arrays are parallel, so index i pairs a permission with its result; for example,
        // fine GRANTED and coarse DENIED give isFineLocation true and a location search.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int grantResult = grantResults[i];

            if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                isFineLocation = grantResult == PackageManager.PERMISSION_GRANTED;
            } else if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                isCoarseLocation = grantResult == PackageManager.PERMISSION_GRANTED;
            }
        }

        if (isFineLocation || isCoarseLocation) {
            // getLastLocation can throw SecurityException if the grant cannot be used; it is
            // caught and printed, and no search is started in that case.
            try {
                Location lastLocation = LocationServices.FusedLocationApi
                        .getLastLocation(mGoogleApiClient);
                if (lastLocation != null) {
                    mPresenter.searchAllCommercesWithLocation(new LatLng(
                            lastLocation.getLatitude(), lastLocation.getLongitude()));
                } else {
                    mPresenter.searchAllCommerces();
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }

        } else { //User denied permission
            // Also reached when both arrays are empty, because the loop never sets a flag, so the
            // list still loads without a position.
            mPresenter.searchAllCommerces();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The presenter itself handles query text changes and closing of the search field.
        mSearchView.setOnQueryTextListener(mPresenter);
        mSearchView.setOnCloseListener(mPresenter);
        // The filter button is always hidden on this screen.
        mFilterButton.setVisibility(View.GONE);

        ((EditText)mSearchView.findViewById(R.id.search_src_text)).
                setTextColor(Color.WHITE);
        ((EditText)mSearchView.findViewById(R.id.search_src_text)).
                setHintTextColor(ContextCompat.getColor(getActivity(), mSecondaryColor));
    }

    @Override
    void initInjector() {
        // Builds a fresh component on each call and injects mPresenter, which initPresenter and
        // getPresenter then rely on.
        IxberioApplication application = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // The view is attached before onCreate so the presenter can call back into this fragment
        // from its start-up.
        mPresenter.attachView(this);
        mPresenter.onCreate();

        // The null check keeps a single client if initPresenter runs again on the same instance.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        // Uses request code 0; onConnected still runs its own search later, once the client
        // connects.
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, 0);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_commerces_list;
    }

    @Override
    CommercesListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setCommerces(List<CommerceDTO> commerces) {
        // The first call creates the adapter, wires item selection to the presenter and sets the
        // layout manager; later calls only swap the data and redraw the whole list.
        if(mAdapter == null) {
            mAdapter = new CommerceAdapter(getActivity(), commerces);
            mAdapter.setCommerceSelectedListener(mPresenter);
            mCommercesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mCommercesRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setCommerces(commerces);
            mAdapter.notifyDataSetChanged();
        }
        // Runs after every list update, including the empty list from clearList, so the listener
        // also sees clears.
        if (null != onCommerceListLoadedListener)
            onCommerceListLoadedListener.onCommerceListLoaded(commerces);
    }

    @Override
    public void clearList() {
        // Clears through the same path as real results, so the adapter and the listener stay in
        // step.
        setCommerces(new ArrayList<>());
    }

    @Override
    public void showCommerce(CommerceDTO commerce) {
        // Only the commerce id is handed to the next screen.
        startActivity(SingleHomeActivity.createIntent(getActivity(), commerce.getId()));
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Only the coarse permission is checked here; without it location stays null and the
        // search runs without a position.
        Location location = null;
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission
                .ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        }

        if (location != null) {
            mPresenter.searchAllCommercesWithLocation(
                    new LatLng(location.getLatitude(), location.getLongitude()));
        } else {
            mPresenter.searchAllCommerces();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // A failed connection still loads the list, just without a position.
        mPresenter.searchAllCommerces();
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE hides the progress view but keeps its layout space, unlike GONE.
        mProgressView.setVisibility(View.INVISIBLE);
    }

    /**
     * The binding class routes fab clicks here through a debouncing listener.
     */
    @OnClick(R.id.fab)
    @Override
    public void showMap() {
        startActivity(MapContainerActivity.createIntent(getActivity()));
    }

    public void setOnCommerceListLoadedListener(OnCommerceListLoadedListener listener) {
        this.onCommerceListLoadedListener = listener;
    }

    /**
     * Before any results arrive mAdapter is null, and the resulting NullPointerException falls
     * into the catch; any exception returns "FOOD".
     */
    public String getCategory () {
        try {
            return mAdapter.getCategory();
        } catch (Exception e) {
            return "FOOD";
        }

    }

    /**
     * Implemented by whoever registers through setOnCommerceListLoadedListener; it is called with
     * each list that setCommerces shows.
     */
    public interface OnCommerceListLoadedListener {
        void onCommerceListLoaded(List<CommerceDTO> commerceDTOList);
    }
}
