/*
 * Unregisters a device through the notifications repository, subscribing on the IO scheduler and
 * reporting completion or an error on the Android main thread.
 */
package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.repositories.NotificationsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UnregisterDeviceUsecase {

    private final NotificationsRepository mNotificationsRepository;

    @Inject
    public UnregisterDeviceUsecase(NotificationsRepository notificationsRepository) {
        mNotificationsRepository = notificationsRepository;
    }

    /**
     * The whole DeviceDTO is handed to the repository, and the Void stream carries nothing beyond
     * completion or an error.
     */
    public Observable<Void> execute(DeviceDTO device) {
        return mNotificationsRepository.unregisterDevice(device)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
