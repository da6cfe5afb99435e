// Stand-in for the Google Places SDK (not served by any registry here): a place picked in the
// autocomplete screen. Built with Place.builder(); travels in an Intent as Serializable.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

public final class Place implements Serializable {

    /**
     * Only three values here; the real Place.Field has many more, such as NAME and ADDRESS.
     */
    public enum Field {
        ID,
        ADDRESS_COMPONENTS,
        LAT_LNG
    }

    /**
     * Serializable fields so a Place travels in an Intent; the real Place is Parcelable instead.
     */
    private final String mId;
    private final AddressComponents mAddressComponents;
    private final LatLng mLatLng;

    private Place(String id, AddressComponents addressComponents, LatLng latLng) {
        mId = id;
        mAddressComponents = addressComponents;
        mLatLng = latLng;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getId() {
        return mId;
    }

    public AddressComponents getAddressComponents() {
        return mAddressComponents;
    }

    public LatLng getLatLng() {
        return mLatLng;
    }

    public static final class Builder {

        private String mId;
        private AddressComponents mAddressComponents;
        private LatLng mLatLng;

        private Builder() {
        }

        public Builder setId(String id) {
            mId = id;
            return this;
        }

        public Builder setAddressComponents(AddressComponents addressComponents) {
            mAddressComponents = addressComponents;
            return this;
        }

        public Builder setLatLng(LatLng latLng) {
            mLatLng = latLng;
            return this;
        }

        public Place build() {
            return new Place(mId, mAddressComponents, mLatLng);
        }
    }
}
