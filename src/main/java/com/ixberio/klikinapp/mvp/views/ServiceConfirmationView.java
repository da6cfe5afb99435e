/*
 * Declares a booking confirmation form: formatted date and time, service, price with currency,
 * professional, and name and phone, each with an error to set or hide. It ends in a success screen
 * given a not-confirmed bookings count and the booking.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BookingDTO;

public interface ServiceConfirmationView extends View {

    void setDate(String formattedDate);

    void setToolbar(String centerTitle, String centerSubtitle);

    void setTime(String formattedTime);

    void setService(String offeredService);

    void setPrice(float price, String currency);

    void setProfessional(String professionalName);

    void setName(String name);

    void setPhone(String phone);

    void setNameError();

    void hideNameError();

    void setPhoneError();

    void hidePhoneError();

    void showSuccessScreen(int notConfirmedBookings, BookingDTO booking);
}
