// Stand-in for Google Play services maps (not served by any registry here): a camera move that
// GoogleMap.moveCamera/animateCamera applies to the recorded camera position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final LatLng mTarget;
    private final Float mZoom;
    private final LatLngBounds mBounds;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds) {
        mTarget = target;
        mZoom = zoom;
        mBounds = bounds;
    }

    CameraPosition applyTo(CameraPosition current) {
        LatLng target = mBounds != null ? mBounds.getCenter() : mTarget;
        float zoom = mZoom != null ? mZoom : current.zoom;
        return new CameraPosition(target, zoom, current.tilt, current.bearing);
    }
}
