/*
 * Forwards booking calls to the injected IxberioApi: configuration, services, resources for a
 * service, free times, and creating or listing bookings. Each method returns the API's Observable
 * unchanged, so scheduling, retries and error handling are left to the caller.
 */
package com.ixberio.klikinapp.model.repositories;

import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.ResourceDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.model.rest.IxberioApi;

import java.util.List;

import rx.Observable;

public class BookingsRepository {

    private final IxberioApi mApi;

    public BookingsRepository(IxberioApi api) {
        mApi = api;
    }

    public Observable<BookingConfigDTO> getBookingConfig(String commerceId) {
        return mApi.getBookingConfig(commerceId);
    }

    public Observable<List<ServiceDTO>> getServices(String commerceId) {
        return mApi.getServices(commerceId);
    }

    /**
     * Resources are narrowed by a service id, such as one from a ServiceDTO returned by
     * getServices.
     */
    public Observable<List<ResourceDTO>> getResources(String commerceId, String serviceId) {
        return mApi.getResources(commerceId, serviceId);
    }

    public Observable<BookingDTO> createBooking(BookingDTO booking) {
        return mApi.createBooking(booking);
    }

    public Observable<List<BookingDTO>> getBookings(String customerId) {
        return mApi.getBookings(customerId);
    }

    /**
     * createBooking and createBookingRequest each take the same BookingDTO and call separate API
     * methods; this class adds nothing to tell them apart.
     */
    public Observable<BookingDTO> createBookingRequest(BookingDTO booking) {
        return mApi.createBookingRequest(booking);
    }

    /**
     * date is forwarded as given, with no formatting here, so the caller must supply the format
     * the API expects; the answer is a list of SlotTimeValueDTO entries.
     */
    public Observable<List<SlotTimeValueDTO>> getFreeSlots(String commerceId, String resourceId, String date) {
        return mApi.getFreeSlots(commerceId, resourceId, date);
    }
}
