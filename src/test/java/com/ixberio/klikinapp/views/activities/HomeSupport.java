/*
 * Shared steps for the home and commerce tests, on top of PayBookSupport. They log in as a chosen
 * user the same way the splash screen leaves the session, open the single-commerce home and
 * details screens, check view visibility, and read or trigger drawer items. as() has to run before
 * any screen that reads IxberioSession or the stored token is started.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.security.LoginUsecase;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SecurityDTO;

import static org.robolectric.Shadows.shadowOf;

/** Steps of the home and commerce tests (main seed). */
abstract class HomeSupport extends PayBookSupport {

    /**
     * Seeded ids and a user; the tests use NO_BIRTH as the user whose birth date is missing and
     * who still has to accept the franchise conditions.
     */
    static final String C2 = "5804160a7da21f0d7d09cc02", C5 = "5804160a7da21f0d7d09cc05", NO_BIRTH = "sin.contrato@ixberio.com";

    /** That user logged in as the splash leaves the session. */
    static CustomerDTO as(String email) {
        // Every user logs in with the shared demo password; the token goes both into the stored
        // preference and into the session.
        SecurityDTO login = get(new LoginUsecase(component().securityRepository()).execute(email, DEMO_PASSWORD));
        component().tokenPreference().setToken(login.getToken());
        IxberioSession.getInstance().setId(login.getId());
        IxberioSession.getInstance().setToken(login.getToken());
        // The customer is read from the backend after the id and token are set, so the session
        // holds its current data.
        IxberioSession.getInstance().setCustomer(get(new GetCustomerUsecase(component().customersRepository()).execute(login.getId())));
        return IxberioSession.getInstance().getCustomer();
    }

    static SingleHomeActivity single(String email, String commerceId) {
        as(email);
        SingleHomeActivity home = start(SingleHomeActivity.class, SingleHomeActivity.createIntent(app(), commerceId));
        // The info button becomes visible only once the commerce has loaded, so waiting on it
        // keeps tests from reading an empty screen.
        idleUntil(() -> shown(home, R.id.info_button));
        return home;
    }

    static CommerceDetailsActivity details(String id) {
        return start(CommerceDetailsActivity.class, CommerceDetailsActivity.newIntent(app(), commerce(id)));
    }

    static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A view the layout lacks counts as not shown rather than failing.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** Taps the drawer item and returns the screen it starts. */
    static Intent nav(Activity home, int item) {
        ((NavigationView.OnNavigationItemSelectedListener) home).onNavigationItemSelected(drawer(home, item));
        return shadowOf(home).getNextStartedActivity();
    }

    static android.view.MenuItem drawer(Activity home, int item) {
        return ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(item);
    }

    /**
     * Reads the text of the item's action view, which holds the drawer counter.
     */
    static String counter(Activity home, int item) {
        return screenText(drawer(home, item).getActionView());
    }
}
