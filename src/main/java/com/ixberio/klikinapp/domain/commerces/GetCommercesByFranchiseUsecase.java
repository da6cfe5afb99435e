/*
 * Lists the commerces of a franchise through the commerces repository. The three entry points
 * differ only in the boolean and the location they pass to getCommercesByFranchise, and all of
 * them subscribe on the IO scheduler and emit on the Android main thread.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.google.android.gms.maps.model.LatLng;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.repositories.CommercesRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCommercesByFranchiseUsecase {

    private final CommercesRepository mCommercesRepository;

    @Inject
    public GetCommercesByFranchiseUsecase(CommercesRepository commercesRepository) {
        mCommercesRepository = commercesRepository;
    }

    /**
     * Behaves like the three-argument execute with withConfigs set to false; the location is
     * always null.
     */
    public Observable<List<CommerceDTO>> execute(String franchiseId, String customerId) {
        return mCommercesRepository.getCommercesByFranchise(franchiseId, customerId, false, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<CommerceDTO>> execute(String franchiseId, String customerId, boolean withConfigs) {
        return mCommercesRepository.getCommercesByFranchise(franchiseId, customerId, withConfigs, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes false for the boolean together with the caller's location, so a null LatLng makes
     * this identical to the two-argument execute.
     */
    public Observable<List<CommerceDTO>> executeWithLocation(String franchiseId, String customerId, LatLng location) {
        return mCommercesRepository.getCommercesByFranchise(franchiseId, customerId, false, location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
