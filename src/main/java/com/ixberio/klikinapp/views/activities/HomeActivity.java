/*
 * Home screen with a navigation drawer that opens the messages or coupons screen or logs out,
 * shows an e-mail in its header, and badges unread messages and current coupons with counters.
 * HomePresenter drives the screen through the HomeView callbacks. Survey dialog results come back
 * through the listener methods and go to the presenter, while the Tripadvisor dialog's link is
 * opened here. initUi must have run before the counter and e-mail methods, because they use the
 * action views and header view it sets up.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.mvp.presenters.HomePresenter;
import com.ixberio.klikinapp.mvp.views.HomeView;
import com.ixberio.klikinapp.views.fragments.CommercesListFragment;
import com.ixberio.klikinapp.views.fragments.dialogs.SurveyDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.TripadvisorDialog;

import javax.inject.Inject;

/**
 * Home of a franchise with several commerces: the commerces list and the drawer
 */
public class HomeActivity extends BaseActivity implements HomeView,
        NavigationView.OnNavigationItemSelectedListener,
        SurveyDialog.SubmitSurveyListener,
        TripadvisorDialog.TripAdvisorDialogListener {

    @Inject
    HomePresenter mPresenter;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_view)
    NavigationView mNavigationView;

    /**
     * Links the drawer to the action bar's home button; created in initUi.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Text view in the first drawer header; setNavigationEmail writes to it.
     */
    private TextView mNavEmail;

    @Override
    void initUi() {
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        // The two strings describe the open and close actions for accessibility.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // As a drawer listener, the toggle follows drawer slides, and syncState then matches the
        // icon to the drawer's present state.
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mDrawerToggle.syncState();

        mNavigationView.setNavigationItemSelectedListener(this);
        // Each counter item gets the menu_counter layout as its action view, and updateCounter
        // later reads R.id.counter from it.
        mNavigationView.getMenu().findItem(R.id.nav_messages).setActionView(R.layout.menu_counter);
        mNavigationView.getMenu().findItem(R.id.nav_coupons).setActionView(R.layout.menu_counter);
        mNavEmail = mNavigationView.getHeaderView(0).findViewById(R.id.nav_text_view);
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // The view is attached before onCreate so the presenter can call back into it at once.
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    public HomePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes home-button presses to open or close the drawer.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only when the drawer is closed does the activity
        // handle back normally.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_messages) {
            startActivity(MessagesActivity.newIntent(this));
        } else if (id == R.id.nav_coupons) {
            startActivity(MyCouponsActivity.newIntent(this));
        } else if (id == R.id.nav_close) {
            mPresenter.logout();
        }
        // Any item, including an unmatched id, closes the drawer; returning true marks the item as
        // selected.
        mDrawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void setNavigationEmail(String email) {
        mNavEmail.setText(email);
    }

    @Override
    public void showCommercesList() {
        // Adds the list only when the container is empty, so repeated calls or a restored fragment
        // never stack a second list.
        if (getSupportFragmentManager().findFragmentById(R.id.home_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.home_container, CommercesListFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void updateUnreadMessages(int numMessages) {
        updateCounter(R.id.nav_messages, numMessages);
    }

    @Override
    public void updateCurrentCoupons(int couponsSize) {
        updateCounter(R.id.nav_coupons, couponsSize);
    }

    /**
     * Positive counts are shown and other counts hide and clear the badge, so 3 shows "3" while 0
     * or a negative count hides it. getActionView returns null for an item that initUi did not
     * give the counter layout.
     */
    private void updateCounter(int itemId, int count) {
        TextView counter = mNavigationView.getMenu().findItem(itemId)
                .getActionView().findViewById(R.id.counter);
        if (count > 0) {
            counter.setVisibility(View.VISIBLE);
            counter.setText(String.valueOf(count));
        } else {
            counter.setVisibility(View.GONE);
            counter.setText(null);
        }
    }

    @Override
    public void showSurveyDialog(String businessName) {
        SurveyDialog.newInstance(SurveyDialog.PARENT_TYPE_ACTIVITY, businessName)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void onSubmit(int score, String comments) {
        mPresenter.submitSurvey(score, comments);
    }

    @Override
    public void onSkip() {
        mPresenter.skipSurvey();
    }

    @Override
    public void showTripadvisorDialog(String tripadvisorLink, int points, int score) {
        TripadvisorDialog.newInstance(TripadvisorDialog.PARENT_TYPE_ACTIVITY, tripadvisorLink, points, score)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void onGoToTripAdvisor(String link) {
        // If no installed app handles the link, the exception is swallowed and nothing happens.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            // No browser installed
        }
    }

    @Override
    public void showLoginScreen() {
        // Finishing removes this screen, so pressing back from the splash screen does not return
        // here.
        startActivity(SplashActivity.newIntent(this));
        finish();
    }
}
