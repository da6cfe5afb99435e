/*
 * Wraps the bookings repository's two create calls so that their work is subscribed on the IO
 * scheduler and their results arrive on the Android main thread.
 */
package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.repositories.BookingsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateBookingUsecase {

    private final BookingsRepository mBookingsRepository;

    @Inject
    public CreateBookingUsecase(BookingsRepository bookingsRepository) {
        mBookingsRepository = bookingsRepository;
    }

    /**
     * The repository method is called at once on the caller's thread to build the Observable.
     * subscribeOn moves only the work done at subscription onto the IO pool.
     */
    public Observable<BookingDTO> execute(BookingDTO booking) {
        return mBookingsRepository.createBooking(booking)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A booking request without a service (the commerce confirms it later): stored as PENDING.
     */
    public Observable<BookingDTO> executeRequest(BookingDTO booking) {
        // Same threading as execute, but it calls createBookingRequest.
        return mBookingsRepository.createBookingRequest(booking)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
