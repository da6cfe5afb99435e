/*
 * Tests the map screen: markers for every commerce, search narrowing them behind a progress view,
 * info-window taps opening the commerce home, centring on a coarse-only location grant, and the
 * fab closing back to the list. map() reads MapFragment's private mMap by reflection from the
 * fragment in the map container, so the tests can count markers and read the camera. It throws if
 * that field is not there.
 */
package com.ixberio.klikinapp.views.activities;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.appcompat.widget.SearchView;

import com.google.android.gms.maps.GoogleMap;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.fragments.MapFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MapContainerActivityTest extends HomeSupport {

    private static GoogleMap map(MapContainerActivity screen) throws Exception {
        // getDeclaredField finds the private field, and setAccessible is needed before its value
        // can be read.
        Field map = MapFragment.class.getDeclaredField("mMap");
        map.setAccessible(true);
        return (GoogleMap) map.get(screen.getSupportFragmentManager().findFragmentById(R.id.map_container));
    }

    private static MapContainerActivity open() {
        return start(MapContainerActivity.class, MapContainerActivity.createIntent(app()));
    }

    @Test
    public void marksEveryCommerceSearchNarrowsAndInfoWindowOpensItsHome() throws Exception {
        login();
        MapContainerActivity screen = open();
        GoogleMap map = map(screen);
        assertEquals(5, map.getMarkers().size());
        SearchView search = screen.findViewById(R.id.map_search_view);
        search.setQuery("napoli", true);
        // The progress view shows as soon as the query is submitted and hides once the search
        // leaves one marker.
        assertTrue(shown(screen, R.id.map_progress_view));
        idleUntil(() -> map.getMarkers().size() == 1);
        assertFalse(shown(screen, R.id.map_progress_view));
        map.clickInfoWindow(map.getMarkers().get(0));
        assertEquals(C1, next(screen, SingleHomeActivity.class).getStringExtra("commerce.id"));
        // Clearing without submitting brings back all five markers.
        search.setQuery("", false);
        idleUntil(() -> map.getMarkers().size() == 5);
    }

    @Test
    public void approximateLocationAloneIsEnoughToCentreTheMap() throws Exception {
        login();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.4237);
        here.setLongitude(-3.6830);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MapContainerActivity screen = open();
        // Fine location is denied and coarse granted; the screen must work with coarse alone and
        // not ask again.
        screen.getSupportFragmentManager().findFragmentById(R.id.map_container).onRequestPermissionsResult(0,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        settle();
        assertNull(ShadowDialog.getLatestDialog()); // no second ask
        // The camera centres on the set fix at zoom 15; the LatLng text drops the trailing zero of
        // -3.6830.
        assertEquals("15.0 lat/lng: (40.4237,-3.683)", map(screen).getCameraPosition().zoom + " " + map(screen).getCameraPosition().target);
    }

    @Test
    public void fabGoesBackToTheListAndOnlyTheOpenMapAnswersSearches() throws Exception {
        login();
        // setup() runs create, start and resume, and the first screen's map is kept to check it
        // later.
        ActivityController<MapContainerActivity> first = Robolectric.buildActivity(MapContainerActivity.class).setup();
        settle();
        GoogleMap closed = map(first.get());
        click(first.get(), R.id.fab);
        assertTrue(first.get().isFinishing());
        // The first screen is taken through the rest of its lifecycle before a second one opens.
        first.pause().stop().destroy();
        MapContainerActivity screen = open();
        ((SearchView) screen.findViewById(R.id.map_search_view)).setQuery("burger", true);
        settle();
        assertEquals(1, map(screen).getMarkers().size());
        // The search updates only the open screen's map, so the closed one still has five markers.
        assertEquals(5, closed.getMarkers().size());
    }
}
