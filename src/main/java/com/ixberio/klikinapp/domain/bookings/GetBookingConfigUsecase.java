/*
 * Fetches one commerce's booking config from the bookings repository, subscribing on the IO
 * scheduler and delivering the result on the Android main thread.
 */
package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.repositories.BookingsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetBookingConfigUsecase {

    private final BookingsRepository mBookingsRepository;

    @Inject
    public GetBookingConfigUsecase(BookingsRepository bookingsRepository) {
        mBookingsRepository = bookingsRepository;
    }

    /**
     * Repository errors pass through unchanged and also reach the subscriber on the main thread.
     */
    public Observable<BookingConfigDTO> execute(String commerceId) {
        return mBookingsRepository.getBookingConfig(commerceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
