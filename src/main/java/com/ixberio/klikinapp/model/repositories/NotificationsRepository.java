/*
 * Forwards message, survey and device calls to the injected IxberioApi. Surveys are looked up by
 * customer id but submitted or skipped by survey id.
 */
package com.ixberio.klikinapp.model.repositories;

import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.entities.SurveyDTO;
import com.ixberio.klikinapp.model.rest.IxberioApi;

import java.util.List;

import rx.Observable;

public class NotificationsRepository {

    private final IxberioApi mApi;

    public NotificationsRepository(IxberioApi api) {
        mApi = api;
    }

    public Observable<List<MessageDTO>> getMessages(String customerId) {
        return mApi.getMessages(customerId);
    }

    public Observable<SurveyDTO> getSurvey(String customerId) {
        return mApi.getSurvey(customerId);
    }

    /**
     * The survey id is passed separately from the body, so it should match survey.getId(); nothing
     * here checks that.
     */
    public Observable<Void> submitSurvey(String surveyId, SurveyDTO survey) {
        return mApi.submitSurvey(surveyId, survey);
    }

    public Observable<Void> skipSurvey(String surveyId) {
        return mApi.skipSurvey(surveyId);
    }

    /**
     * The Void type carries no result, only success or failure.
     */
    public Observable<Void> unregisterDevice(DeviceDTO device) {
        return mApi.unregisterDevice(device);
    }
}
