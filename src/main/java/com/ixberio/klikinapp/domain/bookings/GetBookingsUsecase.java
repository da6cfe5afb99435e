/*
 * Fetches a customer's bookings from the bookings repository, with the request subscribed on the
 * IO scheduler and the list emitted on the Android main thread.
 */
package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.repositories.BookingsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetBookingsUsecase {

    private final BookingsRepository mBookingsRepository;

    @Inject
    public GetBookingsUsecase(BookingsRepository bookingsRepository) {
        mBookingsRepository = bookingsRepository;
    }

    /**
     * The customer's bookings, newest first.
     */
    public Observable<List<BookingDTO>> executeByCustomer(String customerId) {
        // No sorting happens here, so any order in the list is whatever the repository's
        // Observable produces.
        return mBookingsRepository.getBookings(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
