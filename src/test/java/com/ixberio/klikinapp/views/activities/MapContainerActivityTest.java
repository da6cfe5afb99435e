package com.ixberio.klikinapp.views.activities;

import androidx.appcompat.widget.SearchView;

import com.google.android.gms.maps.GoogleMap;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.fragments.MapFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import static org.junit.Assert.*;

public class MapContainerActivityTest extends HomeSupport {

    private static GoogleMap map(MapContainerActivity screen) throws Exception {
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
        assertTrue(shown(screen, R.id.map_progress_view));
        idleUntil(() -> map.getMarkers().size() == 1);
        assertFalse(shown(screen, R.id.map_progress_view));
        map.clickInfoWindow(map.getMarkers().get(0));
        assertEquals(C1, next(screen, SingleHomeActivity.class).getStringExtra("commerce.id"));
        search.setQuery("", false);
        idleUntil(() -> map.getMarkers().size() == 5);
    }

    @Test
    public void fabGoesBackToTheListAndOnlyTheOpenMapAnswersSearches() throws Exception {
        login();
        ActivityController<MapContainerActivity> first = Robolectric.buildActivity(MapContainerActivity.class).setup();
        settle();
        GoogleMap closed = map(first.get());
        click(first.get(), R.id.fab);
        assertTrue(first.get().isFinishing());
        first.pause().stop().destroy();
        MapContainerActivity screen = open();
        ((SearchView) screen.findViewById(R.id.map_search_view)).setQuery("burger", true);
        settle();
        assertEquals(1, map(screen).getMarkers().size());
        assertEquals(5, closed.getMarkers().size());
    }
}
