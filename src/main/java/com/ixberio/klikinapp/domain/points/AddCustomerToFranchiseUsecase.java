/*
 * Sends a WhitelabelCustomerDTO to PointsRepository's add-to-franchise call and returns the
 * resulting DTO, with subscription on io and delivery on the Android main thread.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.entities.WhitelabelCustomerDTO;
import com.ixberio.klikinapp.model.repositories.PointsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddCustomerToFranchiseUsecase {

    /**
     * The repository is injected once through the constructor and is final, so the use case holds
     * one repository for its whole lifetime.
     */
    private final PointsRepository mPointsRepository;

    @Inject
    public AddCustomerToFranchiseUsecase(PointsRepository pointsRepository) {
        mPointsRepository = pointsRepository;
    }

    public Observable<WhitelabelCustomerDTO> execute(WhitelabelCustomerDTO whitelabelCustomer) {
        return mPointsRepository.addCustomerToFranchise(whitelabelCustomer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
