/*
 * Fetches the survey for a customer from the notifications repository, subscribing on the IO
 * scheduler and delivering it on the Android main thread.
 */
package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.entities.SurveyDTO;
import com.ixberio.klikinapp.model.repositories.NotificationsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSurveyUsecase {

    private final NotificationsRepository mNotificationsRepository;

    @Inject
    public GetSurveyUsecase(NotificationsRepository notificationsRepository) {
        mNotificationsRepository = notificationsRepository;
    }

    /**
     * Takes a customer id, whereas SendSurveyUsecase works by survey id instead.
     */
    public Observable<SurveyDTO> execute(String customerId) {
        return mNotificationsRepository.getSurvey(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
