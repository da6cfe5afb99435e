// Stand-in for the Google Places SDK (not served by any registry here): one part of an address
// (its name and its types, e.g. "route", "street_number", "locality", "postal_code").
package com.google.android.libraries.places.api.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AddressComponent implements Serializable {

    private final String mName;
    private final List<String> mTypes;

    private AddressComponent(String name, List<String> types) {
        mName = name;
        mTypes = Collections.unmodifiableList(new ArrayList<>(types));
    }

    public static Builder builder(String name, List<String> types) {
        return new Builder(name, types);
    }

    public String getName() {
        return mName;
    }

    public List<String> getTypes() {
        return mTypes;
    }

    public static final class Builder {

        private final String mName;
        private final List<String> mTypes;

        private Builder(String name, List<String> types) {
            mName = name;
            mTypes = types;
        }

        public AddressComponent build() {
            return new AddressComponent(mName, mTypes);
        }
    }
}
