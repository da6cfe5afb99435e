/*
 * Drives the booking screens under Robolectric against the seeded backend, starting each next
 * activity from the intent the previous one started. It covers the service list and details of
 * commerce C3, the confirmation form's validation and stored booking, and a booking request for C2
 * that stays pending. It also covers the provider page opened for C5 with the customer's data in
 * its URL, an external request for C4 set through date and time pickers, and the customer's
 * booking list. pickDay and chooseAndContinue are shared steps: choose professional, day and time
 * in that order, then continue.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.webkit.WebView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;
import com.ixberio.klikinapp.domain.bookings.GetBookingsUsecase;
import com.ixberio.klikinapp.domain.bookings.GetServicesUsecase;
import com.ixberio.klikinapp.model.entities.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class BookingFlowTest extends HomeSupport {

    /** The calendar opened from the view offers the open days of the next 30 (not Sundays); the third is taken. */
    private static void pickDay(Activity host, int dayView) {
        click(host, dayView);
        Intent started = next(host, CalendarActivity.class);
        CalendarActivity calendar = start(CalendarActivity.class, started);
        // Each row is one line of the list's text; how many Sundays fall in the window depends on
        // today's weekday, so two counts are accepted.
        int days = items(calendar, R.id.calendar_list_view).split("\n").length;
        assertTrue(days == 26 || days == 27);
        tapRow(calendar, R.id.calendar_list_view, 2);
        answer(host, started, calendar);
    }

    private static ServiceDetailsActivity details() {
        login();
        CommerceDTO commerce = commerce(C3);
        // The first service the backend lists for C3 is the one both details tests book.
        ServiceDTO haircut = get(new GetServicesUsecase(component().bookingsRepository()).execute(C3)).get(0);
        return start(ServiceDetailsActivity.class, ServiceDetailsActivity.newIntent(app(), commerce, commerce.getBookingConfig(), haircut));
    }

    /** Laura, the third open day, her first free time there; the confirmation's booking. */
    private static Intent chooseAndContinue(ServiceDetailsActivity details) {
        click(details, R.id.services_details_professional_message);
        pick(0);
        pickDay(details, R.id.service_details_day_message);
        click(details, R.id.service_details_time_message);
        pick(0);
        click(details, R.id.service_details_continue_button);
        return next(details, ServiceConfirmationActivity.class);
    }

    @Test
    public void servicesShowPriceAndDurationAndOpenTheirDetails() {
        login();
        CommerceDTO commerce = commerce(C3);
        ServicesActivity services = start(ServicesActivity.class, ServicesActivity.newIntent(app(), commerce, commerce.getBookingConfig()));
        assertTrue(items(services, R.id.services_list_view).startsWith("Corte de pelo · 18,00 € · 45 min\n"));
        tapRow(services, R.id.services_list_view, 0);
        next(services, ServiceDetailsActivity.class);
    }

    @Test
    public void detailsTakeProfessionalDayAndFreeTimeThenContinueOrCancel() {
        ServiceDetailsActivity details = details();
        // The confirmation intent carries the chosen booking as JSON under extra.booking.
        BookingDTO chosen = new Gson().fromJson(chooseAndContinue(details).getStringExtra("extra.booking"), BookingDTO.class);
        assertEquals("Corte de pelo", text(details, R.id.service_details_name));
        assertEquals("Laura", text(details, R.id.services_details_professional_message));
        // The booking's resource id is that of the chosen professional.
        assertEquals("res-c3-laura", chosen.getResourceId());
        click(details, R.id.service_details_cancel_button);
        assertTrue(details.isFinishing());
    }

    @Test
    public void confirmationChecksNameAndPhoneThenStoresTheBooking() {
        Intent started = chooseAndContinue(details());
        ServiceConfirmationActivity confirm = start(ServiceConfirmationActivity.class, started);
        String shown = screenText(confirm);
        assertTrue(shown, shown.contains("Corte de pelo") && shown.contains("18,00 €") && shown.contains("Laura"));
        // The name field is prefilled from the logged-in customer.
        assertEquals("Lucía García", text(confirm, R.id.name_edit_text));
        // A blank name and a two-digit phone must both be flagged, and must keep the screen from
        // starting anything.
        type(confirm, R.id.name_edit_text, " ");
        type(confirm, R.id.phone_edit_text, "12");
        click(confirm, R.id.check_booking_button);
        assertNotNull(((TextInputLayout) confirm.findViewById(R.id.name_layout)).getError());
        assertNotNull(((TextInputLayout) confirm.findViewById(R.id.phone_layout)).getError());
        assertNull(shadowOf(confirm).getNextStartedActivity());

        type(confirm, R.id.name_edit_text, "Lucía");
        type(confirm, R.id.phone_edit_text, "600123456");
        click(confirm, R.id.check_booking_button);
        Intent done = next(confirm, BookingSuccessActivity.class);
        BookingSuccessActivity success = start(BookingSuccessActivity.class, done);
        // (?s) lets .* cross line breaks, so the message must have the service name on its own
        // line and end with the professional's name.
        assertTrue(text(success, R.id.message).matches("(?s).*\nCorte de pelo\n.*\nLaura"));
        okCloses(confirm, done, success, R.id.success_booking_button);
        // Reads the customer's bookings back from the backend to prove the booking was stored, not
        // only shown.
        assertEquals("Laura", get(new GetBookingsUsecase(component().bookingsRepository())
                .executeByCustomer(IxberioSession.getInstance().getCustomer().getId())).get(0).getResourceName());
    }

    @Test
    public void bookButtonOfACommerceOffTheProviderSendsARequestThatWaitsForTheCommerce() {
        SingleHomeActivity home = single(DEMO_EMAIL, C2);
        click(home, R.id.bookings_button);
        NewBookingActivity request = start(NewBookingActivity.class, next(home, NewBookingActivity.class));
        pickDay(request, R.id.new_booking_day_text_view);
        click(request, R.id.new_booking_time_text_view);
        pick(0);
        click(request, R.id.new_booking_send_button);
        Intent done = next(request, BookingSuccessActivity.class);
        BookingSuccessActivity success = start(BookingSuccessActivity.class, done);
        // A request to this commerce is not confirmed at once: the success screen opens with the
        // pending message under the new-booking title.
        assertTrue(text(success, R.id.message).startsWith(success.getString(R.string.booking_success_pending_message)));
        assertEquals(success.getString(R.string.new_booking_title), success.getSupportActionBar().getTitle());
        okCloses(request, done, success, R.id.success_booking_button);
    }

    @Test
    public void bookButtonOfACommerceOnTheProviderOpensItsPageWithTheCustomersData() {
        login();
        CommerceDetailsActivity details = details(C5);
        click(details, R.id.book_button);
        NewBookingWebViewActivity page = start(NewBookingWebViewActivity.class, next(details, NewBookingWebViewActivity.class));
        String url = shadowOf((WebView) page.findViewById(R.id.new_booking_web_view)).getLastLoadedUrl();
        // The URL is built from the backend's base URL plus the commerce's external path, with the
        // customer's name as a query parameter. The check stops before the name's accented letter,
        // so that letter's encoding does not matter.
        assertTrue(url, url.startsWith(sBackend.getBaseUrl() + "external/cover/elgrifo-demo-005/booking?name=Luc"));
    }

    @Test
    public void externalBookingRequestOpensItsSuccessWhoseOkCloses() {
        login();
        NewExternalBookingActivity request = start(NewExternalBookingActivity.class, NewExternalBookingActivity.newIntent(app(), commerce(C4)));
        Calendar day = Calendar.getInstance();
        // Two days ahead; Calendar.MONTH is zero-based, like updateDate's month argument.
        day.add(Calendar.DAY_OF_YEAR, 2);
        click(request, R.id.new_booking_day_text_view);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tap(date.getButton(BUTTON_POSITIVE));
        click(request, R.id.new_booking_time_text_view);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        tap(time.getButton(BUTTON_POSITIVE));
        click(request, R.id.new_booking_send_button);
        Intent done = next(request, ExternalBookingSuccessActivity.class);
        ExternalBookingSuccessActivity success = start(ExternalBookingSuccessActivity.class, done);
        // An external request shows the fixed external message rather than booking details.
        assertEquals(success.getString(R.string.external_booking_message), text(success, R.id.message));
        okCloses(request, done, success, R.id.success_booking_button);
    }

    @Test
    public void myBookingsListsTheCustomersBookingsFromTheBackend() {
        useSeed("seed.json");
        login();
        BookingDTO table = new BookingDTO();
        table.setCommerce(new CommerceRequestDTO(commerce(C1)));
        table.setCommerceId(C1);
        // Tomorrow: now plus 86,400,000 ms, one day.
        table.setDate(new Date(System.currentTimeMillis() + 86400000L));
        table.setName("Lucía");
        table.setPhone("600123456");
        get(new CreateBookingUsecase(component().bookingsRepository()).executeRequest(table));
        String rows = items(start(MyBookingsActivity.class, MyBookingsActivity.newIntent(app())), R.id.customer_list_view);
        // matches spans the whole text and . does not cross newlines here, so the list must hold
        // exactly one row: the new request, still pending confirmation.
        assertTrue(rows, rows.matches(".*Bella Napoli · Pendiente de confirmar\n"));
    }
}
