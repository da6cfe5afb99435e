/*
 * Runs two presenters side by side. The injected FavoriteCommercesPresenter holds the account
 * email and media flag and turns a chosen commerce into the confirmation step. A list presenter,
 * built by hand from two commerce use cases, fills the list and reacts to search text, search
 * close and taps on a commerce. initPresenter wires the search view to the list presenter, then
 * starts a search with or without location depending on whether a last known position exists. When
 * the confirmation screen returns OK, this screen also finishes with OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesListPresenter;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesListPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesPresenter;
import com.ixberio.klikinapp.mvp.views.FavoriteCommercesListView;
import com.ixberio.klikinapp.mvp.views.FavoriteCommercesView;
import com.ixberio.klikinapp.views.adapters.CommerceAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Choice of the favourite commerce after creating the account: lists the franchise's commerces
 * (nearest first if there is a location), searches them by text and, when one is tapped, opens
 * the account's confirmation for that commerce.
 */
public class FavoriteCommercesActivity extends BaseActivity implements FavoriteCommercesView,
        FavoriteCommercesListView {

    /**
     * Extra keys for the account email and media flag, which initPresenter passes to the
     * presenter.
     */
    private static final String EXTRA_EMAIL = "extra.email";
    private static final String EXTRA_MEDIA = "extra.media";
    /**
     * Request code that onActivityResult matches to recognise the confirmation screen's result.
     */
    private static final int REQUEST_CONFIRMATION = 4;

    @Inject
    FavoriteCommercesPresenter mPresenter;

    @BindView(R.id.favorite_commerces_search_view)
    SearchView mSearchView;

    @BindView(R.id.favorite_commerces_recycler_view)
    RecyclerView mCommercesRecyclerView;

    /**
     * Not injected: initInjector builds it, and this activity calls its onCreate and onDestroy.
     */
    private FavoriteCommercesListPresenter mListPresenter;
    /**
     * Created on the first setCommerces call and reused for every later call.
     */
    private CommerceAdapter mAdapter;

    public static Intent createIntent(Context context, String email, boolean media) {
        Intent intent = new Intent(context, FavoriteCommercesActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        intent.putExtra(EXTRA_MEDIA, media);
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_favorite_commerces);
        ButterKnife.bind(this);
        setTitle(R.string.favorite_commerces_title);
        mCommercesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
        // The factory method is called directly, with two use cases that share the application
        // component's commerces repository.
        mListPresenter = FavoriteCommercesListPresenter_Factory.newFavoriteCommercesListPresenter(
                new GetCommercesByFranchiseUsecase(application.getAppComponent().commercesRepository()),
                new SearchCommercesUsecase(application.getAppComponent().commercesRepository()));
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        mPresenter.setAccount(getIntent().getStringExtra(EXTRA_EMAIL),
                getIntent().getBooleanExtra(EXTRA_MEDIA, false));

        // The list presenter is attached and created before the search listeners and the first
        // search are set up, so the results it produces have a view to reach.
        mListPresenter.attachView(this);
        mListPresenter.onCreate();
        mSearchView.setOnQueryTextListener(mListPresenter);
        mSearchView.setOnCloseListener(mListPresenter);

        // A missing permission, no location service, no cached fix or a SecurityException all give
        // null, which selects the search without location.
        LatLng position = getLastPosition();
        if (position != null) {
            mListPresenter.searchAllCommercesWithLocation(position);
        } else {
            mListPresenter.searchAllCommerces();
        }
    }

    @Override
    FavoriteCommercesPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        // The list presenter was built by this activity, so this activity also ends it, before the
        // base class's teardown.
        mListPresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Picks the newest cached fix among the enabled providers and never requests a fresh one.
     * Example: if gps last reported at time 100 and network at time 250, the network fix wins
     * because its getTime is larger.
     */
    private LatLng getLastPosition() {
        // Only coarse location permission is checked; without it no provider is queried at all.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        // getLastKnownLocation can still throw SecurityException, for instance if the permission
        // is revoked meanwhile; that case counts as no position.
        try {
            // getProviders(true) returns only the providers that are currently enabled.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best == null ? null : new LatLng(best.getLatitude(), best.getLongitude());
    }

    @Override
    public void clearList() {
        // Clearing goes through setCommerces with an empty list, so the adapter is created or
        // reused the same way.
        setCommerces(new ArrayList<>());
    }

    @Override
    public void setCommerces(List<CommerceDTO> commerces) {
        // The first call creates the adapter and registers the list presenter for taps; later
        // calls swap in the new data and refresh every row.
        if (mAdapter == null) {
            mAdapter = new CommerceAdapter(this, commerces);
            mAdapter.setCommerceSelectedListener(mListPresenter);
            mCommercesRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setCommerces(commerces);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showConfirmationAccountScreen(CommerceDTO commerce) {
        // The list presenter reports a tap here, and the choice is forwarded to the account
        // presenter, which initPresenter gave the email and media flag.
        mPresenter.selectCommerce(commerce);
    }

    @Override
    public void showRegistrationConfirmationScreen(String email, boolean media, CommerceDTO commerce) {
        // Started for a result, so that a successful confirmation can close this screen too.
        startActivityForResult(RegistrationConfirmationActivity.createIntent(this, email, media, commerce),
                REQUEST_CONFIRMATION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, keeps the user here to pick another commerce.
        if (requestCode == REQUEST_CONFIRMATION && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
