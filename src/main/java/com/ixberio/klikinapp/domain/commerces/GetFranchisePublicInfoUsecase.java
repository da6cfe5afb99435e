/*
 * Fetches a franchise's public info from the commerces repository, subscribing on the IO scheduler
 * and delivering the result on the Android main thread.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.model.entities.FranchisePublicInfoDTO;
import com.ixberio.klikinapp.model.repositories.CommercesRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetFranchisePublicInfoUsecase {

    private final CommercesRepository mCommercesRepository;

    @Inject
    public GetFranchisePublicInfoUsecase(CommercesRepository commercesRepository) {
        mCommercesRepository = commercesRepository;
    }

    /**
     * The franchise id is forwarded unchecked, and the result and any error come straight from the
     * repository.
     */
    public Observable<FranchisePublicInfoDTO> execute(String franchiseId) {
        return mCommercesRepository.getFranchisePublicInfo(franchiseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
