/*
 * Removes a customer through the customers repository, subscribing on the IO scheduler and
 * signalling the outcome on the Android main thread.
 */
package com.ixberio.klikinapp.domain.customers;

import com.ixberio.klikinapp.model.repositories.CustomersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RemoveCustomerUsecase {

    private final CustomersRepository mCustomersRepository;

    @Inject
    public RemoveCustomerUsecase(CustomersRepository customersRepository) {
        mCustomersRepository = customersRepository;
    }

    /**
     * Success shows up as completion and failure as onError, because the Void stream carries no
     * data.
     */
    public Observable<Void> execute(String customerId) {
        return mCustomersRepository.removeCustomer(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
