/*
 * Fetches a single commerce from the commerces repository through three variants, which differ
 * only in the customer id and the flag they pass to getCommerce. Every variant subscribes on the
 * IO scheduler and delivers on the Android main thread.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.repositories.CommercesRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCommerceUsecase {

    private final CommercesRepository mCommercesRepository;

    @Inject
    public GetCommerceUsecase(CommercesRepository commercesRepository) {
        mCommercesRepository = commercesRepository;
    }

    public Observable<CommerceDTO> execute(String commerceId) {
        // Passes no customer id, and its third argument is false, the same flag that
        // executeWithCustomer passes.
        return mCommercesRepository.getCommerce(commerceId, null, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommerceDTO> executeWithCustomer(String commerceId, String customerId) {
        return mCommercesRepository.getCommerce(commerceId, customerId, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This is the same call as executeWithCustomer except that the third argument is true, which
     * is the only difference between the two.
     */
    public Observable<CommerceDTO> executeWithCustomerAndConfigs(String commerceId, String customerId) {
        return mCommercesRepository.getCommerce(commerceId, customerId, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
