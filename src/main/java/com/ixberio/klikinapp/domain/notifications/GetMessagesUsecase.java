/*
 * Loads a customer's messages from the notifications repository, subscribing on the IO scheduler
 * and emitting the list on the Android main thread.
 */
package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.repositories.NotificationsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetMessagesUsecase {

    private final NotificationsRepository mNotificationsRepository;

    @Inject
    public GetMessagesUsecase(NotificationsRepository notificationsRepository) {
        mNotificationsRepository = notificationsRepository;
    }

    /**
     * The list and any error come straight from the repository; nothing is filtered or sorted
     * here.
     */
    public Observable<List<MessageDTO>> execute(String customerId) {
        return mNotificationsRepository.getMessages(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
