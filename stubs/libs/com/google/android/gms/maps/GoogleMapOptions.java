// Stand-in for Google Play services maps (not served by any registry here): the options a
// SupportMapFragment is created with.
package com.google.android.gms.maps;

public final class GoogleMapOptions {

    private boolean mLiteMode;

    public GoogleMapOptions liteMode(boolean enabled) {
        mLiteMode = enabled;
        return this;
    }

    public Boolean getLiteMode() {
        return mLiteMode;
    }
}
