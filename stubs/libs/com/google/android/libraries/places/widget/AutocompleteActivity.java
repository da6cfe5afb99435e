// Stand-in for the Google Places SDK (not served by any registry here): the place search screen.
// It answers at once with the place set by setNextPlace (what the user would pick), or cancels
// when none is set. Must be registered in the app's manifest.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.libraries.places.api.model.Place;

public class AutocompleteActivity extends Activity {

    private static Place sNextPlace;

    /** The place the next search picks; null = the user leaves the search without picking. */
    public static void setNextPlace(Place place) {
        sNextPlace = place;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Place place = sNextPlace;
        sNextPlace = null;
        if (place != null) {
            setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, place));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
