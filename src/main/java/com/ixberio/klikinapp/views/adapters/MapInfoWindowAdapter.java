/*
 * Fills a map marker's info window with the commerce registered for that marker. Lookups go
 * through a marker-to-commerce map that setMap can replace, and markers missing from it get no
 * custom content.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CommerceDTO;

import java.util.Map;

/**
 * Shows the commerce's name and short description in a marker's info window
 */
public class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private Context mContext;
    private Map<Marker, CommerceDTO> mMarkerCommerces;

    public MapInfoWindowAdapter(Context context, Map<Marker, CommerceDTO> markerCommerces) {
        mContext = context;
        mMarkerCommerces = markerCommerces;
    }

    /**
     * Replaces the markers' commerces; the second map adds to the first one
     */
    public void setMap(Map<Marker, CommerceDTO> markerCommerces, Map<Marker, CommerceDTO> extraMarkerCommerces) {
        // The extra entries are copied into the first map itself, so the caller's map also gains
        // them.
        mMarkerCommerces = markerCommerces;
        if (extraMarkerCommerces != null) {
            mMarkerCommerces.putAll(extraMarkerCommerces);
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the map's default window frame and asks getInfoContents for the
        // inside.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        CommerceDTO commerce = mMarkerCommerces.get(marker);
        if (commerce == null) {
            // Null lets the map fall back to its default contents for this marker.
            return null;
        }
        // Inflated without a parent, since the map renders the returned view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.map_info_window, null);
        ((TextView) view.findViewById(R.id.info_window_title_text_view)).setText(commerce.getName());
        ((TextView) view.findViewById(R.id.info_window_description_text_view)).setText(commerce.getShortDescription());
        return view;
    }
}
