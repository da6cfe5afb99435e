/*
 * Forwards customer lookup, creation, editing and removal to the injected IxberioApi, returning
 * its Observables unchanged.
 */
package com.ixberio.klikinapp.model.repositories;

import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.rest.IxberioApi;

import rx.Observable;

public class CustomersRepository {

    private final IxberioApi mApi;

    public CustomersRepository(IxberioApi api) {
        mApi = api;
    }

    public Observable<CustomerDTO> getCustomerByUser(String userId) {
        return mApi.getCustomerByUser(userId);
    }

    public Observable<CustomerDTO> createCustomer(CustomerDTO customer) {
        return mApi.createCustomer(customer);
    }

    /**
     * Takes the id from the customer itself, so that id must be set; a null customer throws
     * NullPointerException here, before any API call.
     */
    public Observable<CustomerDTO> editCustomer(CustomerDTO customer) {
        return mApi.editCustomer(customer.getId(), customer);
    }

    public Observable<Void> removeCustomer(String customerId) {
        return mApi.removeCustomer(customerId);
    }
}
