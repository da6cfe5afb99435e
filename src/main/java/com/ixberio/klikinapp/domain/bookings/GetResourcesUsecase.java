/*
 * Reads the booking resources for a commerce and service, and a resource's free slots on a given
 * day, from the bookings repository. Both calls subscribe on the IO scheduler and deliver on the
 * Android main thread.
 */
package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.entities.ResourceDTO;
import com.ixberio.klikinapp.model.repositories.BookingsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;

public class GetResourcesUsecase {

    private final BookingsRepository mBookingsRepository;

    @Inject
    public GetResourcesUsecase(BookingsRepository bookingsRepository) {
        mBookingsRepository = bookingsRepository;
    }

    /**
     * Both ids are passed through as given, with no checks for empty or null values.
     */
    public Observable<List<ResourceDTO>> execute(String commerceId, String serviceId) {
        return mBookingsRepository.getResources(commerceId, serviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Free times of a resource on a day (date "yyyy-MM-dd" in the booking config's time zone),
     * as UTC instants in SlotTimeValueDTO.time.
     */
    public Observable<List<SlotTimeValueDTO>> executeFreeSlots(String commerceId, String resourceId, String date) {
        // The date string goes to the repository untouched, so the caller must already have it in
        // the format the method comment gives.
        return mBookingsRepository.getFreeSlots(commerceId, resourceId, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
