/*
 * Loads the white-label group configuration for a franchise id from WhiteLabelRepository,
 * subscribing on io and delivering the WhiteLabelGroupConfigDTO on the Android main thread.
 */
package com.ixberio.klikinapp.domain.whitelabel;

import com.ixberio.klikinapp.model.entities.WhiteLabelGroupConfigDTO;
import com.ixberio.klikinapp.model.repositories.WhiteLabelRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetWhiteLabelGroupConfigUsecase {

    private final WhiteLabelRepository mWhiteLabelRepository;

    @Inject
    public GetWhiteLabelGroupConfigUsecase(WhiteLabelRepository whiteLabelRepository) {
        mWhiteLabelRepository = whiteLabelRepository;
    }

    /**
     * This lookup is keyed by franchise, not by commerce, unlike other config lookups such as
     * GetPaymentConfigUsecase.
     */
    public Observable<WhiteLabelGroupConfigDTO> execute(String franchiseId) {
        return mWhiteLabelRepository.getWhiteLabelGroupConfig(franchiseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
