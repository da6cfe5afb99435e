/*
 * Passes a commerce id and a provider name straight to the API, which puts both into the URL path;
 * the returned Observable runs only when subscribed.
 */
package com.ixberio.klikinapp.model.repositories;

import com.ixberio.klikinapp.model.entities.ExternalCommerceDTO;
import com.ixberio.klikinapp.model.rest.IxberioApi;

import rx.Observable;

public class ThirdPartiesRepository {

    private final IxberioApi mApi;

    public ThirdPartiesRepository(IxberioApi api) {
        mApi = api;
    }

    public Observable<ExternalCommerceDTO> getExternalCommerce(String commerceId, String provider) {
        return mApi.getExternalCommerce(commerceId, provider);
    }
}
