/*
 * Answers or skips a survey through the notifications repository. Both calls subscribe on the IO
 * scheduler and signal completion or an error on the Android main thread.
 */
package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.entities.SurveyDTO;
import com.ixberio.klikinapp.model.repositories.NotificationsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendSurveyUsecase {

    private final NotificationsRepository mNotificationsRepository;

    @Inject
    public SendSurveyUsecase(NotificationsRepository notificationsRepository) {
        mNotificationsRepository = notificationsRepository;
    }

    /**
     * The survey id and the filled-in survey are passed separately, and this method does not check
     * that they belong together.
     */
    public Observable<Void> submit(String surveyId, SurveyDTO survey) {
        return mNotificationsRepository.submitSurvey(surveyId, survey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Needs only the survey id; no answers are sent.
     */
    public Observable<Void> skip(String surveyId) {
        return mNotificationsRepository.skipSurvey(surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
