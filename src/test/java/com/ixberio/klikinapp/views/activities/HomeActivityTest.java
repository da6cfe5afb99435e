/*
 * Exercises the home list of commerces, its text search, the drawer counters and logout, and the
 * satisfaction survey shown on entry. home() logs in as the demo user through as() and then starts
 * the screen. list() measures and lays out the RecyclerView each time before it is read, so its
 * rows exist as child views that getChildAt and screenText can reach.
 */
package com.ixberio.klikinapp.views.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberio.klikinapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends HomeSupport {

    private static HomeActivity home() {
        as(DEMO_EMAIL);
        return start(HomeActivity.class, new Intent(app(), HomeActivity.class));
    }

    private static RecyclerView list(HomeActivity home) {
        RecyclerView list = home.findViewById(R.id.commerces_recycler_view);
        // Zero is the unspecified measure spec for both sides, and the 1000 × 5000 layout leaves
        // room for every row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    @Test
    public void listsTheCommercesNearestFirstFindsByTextAndOpensTheTappedOneOrTheMap() {
        // With location granted and a last known fix set, the list is sorted by distance from that
        // point, so the nearest commerce comes first.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.4237);
        here.setLongitude(-3.6830);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        HomeActivity home = home();
        String rows = screenText(list(home));
        assertTrue(rows, rows.matches("(?s)Peluquería Estilo\n.*Aura.*Bella Napoli.*Burger Sol.*El Grifo.*"));
        list(home).getChildAt(0).performClick();
        // The first row is C3, and tapping it opens the single-commerce home with that id.
        assertEquals(C3, next(home, SingleHomeActivity.class).getStringExtra("commerce.id"));
        click(home, R.id.fab);
        next(home, MapContainerActivity.class);
        SearchView search = home.findViewById(R.id.search_view);
        // Submitting a query filters the list asynchronously, so the test idles until one row is
        // left.
        search.setQuery("grifo", true);
        idleUntil(() -> list(home).getAdapter().getItemCount() == 1);
        assertTrue(screenText(list(home)).startsWith("Cervecería El Grifo\n"));
        search.setQuery("", false);
        // Clearing the query without submitting brings back all five commerces.
        idleUntil(() -> list(home).getAdapter().getItemCount() == 5);
    }

    @Test
    public void drawerCountsMessagesAndCouponsAndLogoutGoesBackToTheStart() {
        HomeActivity home = home();
        // screenText ends each text with a newline, so a counter of 1 reads as "1\n".
        assertEquals("1\n", counter(home, R.id.nav_messages));
        assertEquals("1\n", counter(home, R.id.nav_coupons));
        nav(home, R.id.nav_close);
        next(home, SplashActivity.class);
        // Logout empties the stored token, starts the splash screen and finishes home.
        assertEquals("", component().tokenPreference().getToken());
        assertTrue(home.isFinishing());
    }

    @Test
    public void surveyWithTopScoreThanksWithItsKliksAndOffersTripadvisor() {
        useSeed("seed.json");
        HomeActivity home = home();
        AlertDialog survey = dialog();
        // Choosing the top score and confirming replaces the survey with a thanks dialog, which
        // the test waits for.
        survey.findViewById(R.id.high_button).performClick();
        survey.getButton(BUTTON_POSITIVE).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != survey);
        AlertDialog thanks = dialog();
        assertTrue(screenText(thanks.getWindow().getDecorView()).contains("Has ganado 10 kliks."));
        thanks.getButton(BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("https://tripadvisor.example.com/bellanapoli", shadowOf(home).getNextStartedActivity().getDataString());
        // Confirming the thanks opens the commerce's review page, and C1's seeded 180 points grow
        // by the 10 earned to 190.
        assertEquals(190, commerce(C1).getPoints());
    }

    @Test
    public void skippedSurveyIsNotAskedAgain() {
        useSeed("seed.json");
        home();
        // Skipping the survey is saved, so on a second start no new dialog shows and the latest
        // one is the dismissed survey.
        dialog().getButton(BUTTON_NEGATIVE).performClick();
        settle();
        start(HomeActivity.class, new Intent(app(), HomeActivity.class));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
