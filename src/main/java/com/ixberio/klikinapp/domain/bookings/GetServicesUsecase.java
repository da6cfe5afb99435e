/*
 * Lists a commerce's services from the bookings repository, subscribing on the IO scheduler and
 * emitting the list on the Android main thread.
 */
package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.model.repositories.BookingsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetServicesUsecase {

    private final BookingsRepository mBookingsRepository;

    @Inject
    public GetServicesUsecase(BookingsRepository bookingsRepository) {
        mBookingsRepository = bookingsRepository;
    }

    /**
     * The commerce id is forwarded as is, and an empty list or an error comes through unchanged.
     */
    public Observable<List<ServiceDTO>> execute(String commerceId) {
        return mBookingsRepository.getServices(commerceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
