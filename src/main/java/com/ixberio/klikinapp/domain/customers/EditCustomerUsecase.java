/*
 * Sends an edited customer to the customers repository, subscribing on the IO scheduler and
 * delivering the repository's result on the Android main thread.
 */
package com.ixberio.klikinapp.domain.customers;

import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.repositories.CustomersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditCustomerUsecase {

    private final CustomersRepository mCustomersRepository;

    @Inject
    public EditCustomerUsecase(CustomersRepository customersRepository) {
        mCustomersRepository = customersRepository;
    }

    /**
     * The customer object is forwarded untouched; no fields are checked or merged here.
     */
    public Observable<CustomerDTO> execute(CustomerDTO customer) {
        return mCustomersRepository.editCustomer(customer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
