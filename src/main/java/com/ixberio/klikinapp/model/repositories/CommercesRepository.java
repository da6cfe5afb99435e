/*
 * Builds commerce queries for the injected IxberioApi and normalises optional arguments before
 * forwarding them. Blank customer ids become null, the withConfigs flag becomes TRUE or null, a
 * missing location becomes two null coordinates, and a field array is joined into one
 * comma-separated string.
 */
package com.ixberio.klikinapp.model.repositories;

import com.google.android.gms.maps.model.LatLng;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.FranchisePublicInfoDTO;
import com.ixberio.klikinapp.model.rest.IxberioApi;

import java.util.List;

import rx.Observable;

public class CommercesRepository {

    private final IxberioApi mApi;

    public CommercesRepository(IxberioApi api) {
        mApi = api;
    }

    public Observable<FranchisePublicInfoDTO> getFranchisePublicInfo(String franchiseId) {
        return mApi.getFranchisePublicInfo(franchiseId);
    }

    /**
     * With a null location, latitude and longitude both go as null; the ternaries box to Double,
     * so nothing is unboxed. A withConfigs of false sends null, never FALSE.
     */
    public Observable<List<CommerceDTO>> getCommercesByFranchise(String franchiseId, String customerId, boolean withConfigs, LatLng location) {
        return mApi.getCommercesByFranchise(franchiseId, emptyToNull(customerId), withConfigs ? Boolean.TRUE : null,
                location != null ? location.latitude : null, location != null ? location.longitude : null);
    }

    public Observable<List<CommerceDTO>> searchCommerces(String query, String customerId, String[] fields) {
        String joined = null;
        // A null or empty fields array leaves joined as null; for example {"name", "address"}
        // becomes "name,address", because a comma is added before every element except the first.
        if (fields != null && fields.length > 0) {
            StringBuilder builder = new StringBuilder();
            for (String field : fields) {
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(field);
            }
            joined = builder.toString();
        }
        return mApi.searchCommerces(query, emptyToNull(customerId), joined);
    }

    public Observable<CommerceDTO> getCommerce(String commerceId, String customerId, boolean withConfigs) {
        return mApi.getCommerce(commerceId, emptyToNull(customerId), withConfigs ? Boolean.TRUE : null);
    }

    /**
     * Maps both null and an empty string to null, so an empty customer id reaches the API the same
     * way as an absent one.
     */
    private static String emptyToNull(String value) {
        return value == null || value.isEmpty() ? null : value;
    }
}
