/*
 * Forwards kliks-balance, franchise-membership and favourite-commerce calls to the injected
 * IxberioApi. Several methods take commerceId first but pass customerId first to the API, so
 * callers must follow this class's argument order, not the API's.
 */
package com.ixberio.klikinapp.model.repositories;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.WhitelabelCustomerDTO;
import com.ixberio.klikinapp.model.rest.IxberioApi;

import rx.Observable;

public class PointsRepository {

    private final IxberioApi mApi;

    public PointsRepository(IxberioApi api) {
        mApi = api;
    }

    public Observable<WhitelabelCustomerDTO> addCustomerToFranchise(WhitelabelCustomerDTO customer) {
        return mApi.addCustomerToFranchise(customer);
    }

    /**
     * Here the order is kept: customerId then commerceId, both in this method and in the API call.
     */
    public Observable<BalanceDTO> addWhiteLabelLoginTransaction(String customerId, String commerceId) {
        return mApi.addWhiteLabelLoginTransaction(customerId, commerceId);
    }

    /**
     * Argument order is swapped on the way through: getBalance("c1", "u1") calls
     * mApi.getBalance("u1", "c1").
     */
    public Observable<BalanceDTO> getBalance(String commerceId, String customerId) {
        return mApi.getBalance(customerId, commerceId);
    }

    public Observable<PointsConfigDTO> getPointsConfig(String commerceId) {
        return mApi.getPointsConfig(commerceId);
    }

    /**
     * The same swap as in getBalance; removeFavoriteCommerce below does it too.
     */
    public Observable<Void> addFavoriteCommerce(String commerceId, String customerId) {
        return mApi.addFavoriteCommerce(customerId, commerceId);
    }

    public Observable<Void> removeFavoriteCommerce(String commerceId, String customerId) {
        return mApi.removeFavoriteCommerce(customerId, commerceId);
    }

    public Observable<BalanceDTO> getPaymentBalance(String paymentId) {
        return mApi.getPaymentBalance(paymentId);
    }
}
