/*
 * Loads a commerce's points configuration from PointsRepository, subscribing on the io scheduler
 * and delivering the PointsConfigDTO on the Android main thread.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.repositories.PointsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetPointsConfigUsecase {

    private final PointsRepository mPointsRepository;

    @Inject
    public GetPointsConfigUsecase(PointsRepository pointsRepository) {
        mPointsRepository = pointsRepository;
    }

    /**
     * Scheduling is applied after the repository call, so the repository method itself still runs
     * on the calling thread.
     */
    public Observable<PointsConfigDTO> execute(String commerceId) {
        return mPointsRepository.getPointsConfig(commerceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
