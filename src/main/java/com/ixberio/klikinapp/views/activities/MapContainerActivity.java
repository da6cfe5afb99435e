/*
 * Screen that holds a MapFragment below a search bar, with a progress view and error dialogs.
 * Unlike BaseActivity screens, it extends AppCompatActivity directly and runs its own injection
 * and presenter lifecycle. onCreate injects, binds views and attaches the presenter; onResume,
 * onPause and onDestroy are passed on to MapContainerPresenter. Submitting a query asks the
 * presenter to search, and clearing or closing the search view resets the search.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.mvp.presenters.MapContainerPresenter;
import com.ixberio.klikinapp.mvp.views.MapContainerView;
import com.ixberio.klikinapp.views.fragments.MapFragment;

import javax.inject.Inject;

/**
 * Hosts the commerces map under a search bar; searches reach the map through the event bus
 */
public class MapContainerActivity extends AppCompatActivity implements MapContainerView,
        SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    @Inject
    MapContainerPresenter mPresenter;

    @BindView(R.id.map_search_bar)
    View mSearchBar;
    @BindView(R.id.map_search_view)
    SearchView mSearchView;
    @BindView(R.id.map_progress_view)
    View mProgressView;

    public static Intent createIntent(Context context) {
        return new Intent(context, MapContainerActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first because later steps use mPresenter.
        initInjector();

        setContentView(R.layout.activity_map_container);
        // Binding follows setContentView because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setOnCloseListener(this);

        mPresenter.attachView(this);
        mPresenter.onCreate();

        // The map fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, and adding it again would stack a second map.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.map_container, MapFragment.createInstance())
                    .commit();
        }
    }

    private void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    protected void onDestroy() {
        // The presenter is told before the activity's own teardown.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Returns 0 until the search bar has been laid out.
     */
    public int getSearchBarHeight() {
        return mSearchBar.getHeight();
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
    public void showErrorDialog(String message) {
        // A null or empty message falls back to the default error text.
        new AlertDialog.Builder(this)
                .setTitle(R.string.error_title)
                .setMessage(message == null || message.isEmpty() ? getString(R.string.error_default) : message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void showErrorDialog(int message) {
        showErrorDialog(getString(message));
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        mPresenter.searchCommerces(query);
        // Clearing focus hides the keyboard after a search; returning true tells the search view
        // the submit was handled.
        mSearchView.clearFocus();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Emptying the field, for example by deleting every character, resets the search;
        // returning false leaves the search view its default handling.
        if (newText.isEmpty()) {
            mPresenter.resetSearch();
        }
        return false;
    }

    @Override
    public boolean onClose() {
        // Returning false lets the search view run its normal close behavior.
        mPresenter.resetSearch();
        return false;
    }
}
