/*
 * Passes a franchise id straight to the API as a path segment and returns its Observable
 * untouched, so the request runs only when subscribed.
 */
package com.ixberio.klikinapp.model.repositories;

import com.ixberio.klikinapp.model.entities.WhiteLabelGroupConfigDTO;
import com.ixberio.klikinapp.model.rest.IxberioApi;

import rx.Observable;

public class WhiteLabelRepository {

    private final IxberioApi mApi;

    public WhiteLabelRepository(IxberioApi api) {
        mApi = api;
    }

    public Observable<WhiteLabelGroupConfigDTO> getWhiteLabelGroupConfig(String franchiseId) {
        return mApi.getWhiteLabelGroupConfig(franchiseId);
    }
}
