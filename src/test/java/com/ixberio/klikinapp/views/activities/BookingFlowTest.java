package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;
import com.ixberio.klikinapp.domain.bookings.GetServicesUsecase;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.ExternalCommerceDTO;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookingFlowTest extends PayBookSupport {

    private static BookingDTO booking(Intent intent) {
        return new Gson().fromJson(intent.getStringExtra("extra.booking"), BookingDTO.class);
    }

    /** Opens the calendar from the view, checks it offers the open days of 30 (no Sundays) and picks the third. */
    private static void pickDay(Activity host, int dayView) {
        click(host, dayView);
        Intent started = next(host, CalendarActivity.class);
        CalendarActivity calendar = start(CalendarActivity.class, started);
        int days = items(calendar, R.id.calendar_list_view).split("\n").length;
        assertTrue("days " + days, days == 26 || days == 27);
        tapRow(calendar, R.id.calendar_list_view, 2);
        answer(host, started, calendar);
    }

    /** The hairdresser's first service with Laura on the third open day at her first free time. */
    private static ServiceDetailsActivity details() {
        login();
        CommerceDTO commerce = commerce(C3);
        return start(ServiceDetailsActivity.class, ServiceDetailsActivity.newIntent(app(), commerce,
                commerce.getBookingConfig(), get(new GetServicesUsecase(component().bookingsRepository()).execute(C3)).get(0)));
    }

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
        String first = items(services, R.id.services_list_view).split("\n")[0];
        assertTrue(first, first.contains("Corte de pelo") && first.contains("18,00") && first.contains("45"));
        tapRow(services, R.id.services_list_view, 0);
        next(services, ServiceDetailsActivity.class);
    }

    @Test
    public void detailsTakeProfessionalDayAndFreeTimeThenContinueOrCancel() {
        ServiceDetailsActivity details = details();
        BookingDTO chosen = booking(chooseAndContinue(details));
        assertEquals("Laura", text(details, R.id.services_details_professional_message));
        assertEquals("res-c3-laura", chosen.getResourceId());
        assertEquals(text(details, R.id.service_details_time_message), new java.text.SimpleDateFormat("HH:mm").format(chosen.getDate()));
        click(details, R.id.service_details_cancel_button);
        assertTrue(details.isFinishing());
    }

    @Test
    public void confirmationChecksNameAndPhoneThenStoresTheBooking() {
        Intent started = chooseAndContinue(details());
        ServiceConfirmationActivity confirm = start(ServiceConfirmationActivity.class, started);
        assertEquals("Lucía García", text(confirm, R.id.name_edit_text));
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
        assertNotNull(booking(done).getId());
        BookingSuccessActivity success = start(BookingSuccessActivity.class, done);
        assertTrue(text(success, R.id.message).contains("Corte de pelo\n"));
        okCloses(confirm, done, success, R.id.success_booking_button);
    }

    @Test
    public void bookingRequestWithDayTimeAndContactWaitsForTheCommerce() {
        login();
        CommerceDTO commerce = commerce(C1);
        NewBookingActivity request = start(NewBookingActivity.class, NewBookingActivity.newIntent(app(), commerce, commerce.getBookingConfig()));
        pickDay(request, R.id.new_booking_day_text_view);
        click(request, R.id.new_booking_time_text_view);
        pick(0);
        click(request, R.id.new_booking_send_button);
        Intent done = next(request, BookingSuccessActivity.class);
        BookingSuccessActivity success = start(BookingSuccessActivity.class, done);
        assertTrue(text(success, R.id.message).startsWith(success.getString(R.string.booking_success_pending_message)));
        okCloses(request, done, success, R.id.success_booking_button);
    }

    @Test
    public void outsideProvidersPageOpensWithTheCustomersData() {
        CustomerDTO customer = login();
        ExternalCommerceDTO external = new ExternalCommerceDTO();
        external.setProvider("cover");
        external.setExternalCommerceId("aura-demo-001");
        NewBookingWebViewActivity page = start(NewBookingWebViewActivity.class,
                NewBookingWebViewActivity.newIntent(app(), commerce(C4), external, customer));
        String url = shadowOf((WebView) page.findViewById(R.id.new_booking_web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(sBackend.getBaseUrl() + "external/cover/aura-demo-001/booking?name=Luc"));
    }

    @Test
    public void externalBookingRequestOpensItsSuccessWhoseOkCloses() {
        login();
        NewExternalBookingActivity request = start(NewExternalBookingActivity.class, NewExternalBookingActivity.newIntent(app(), commerce(C4)));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 2);
        click(request, R.id.new_booking_day_text_view);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(request, R.id.new_booking_time_text_view);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(request, R.id.new_booking_send_button);

        Intent done = next(request, ExternalBookingSuccessActivity.class);
        ExternalBookingSuccessActivity success = start(ExternalBookingSuccessActivity.class, done);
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
        table.setDate(new Date(System.currentTimeMillis() + 86400000L));
        table.setName("Lucía");
        table.setPhone("600123456");
        get(new CreateBookingUsecase(component().bookingsRepository()).executeRequest(table));
        MyBookingsActivity bookings = start(MyBookingsActivity.class, MyBookingsActivity.newIntent(app()));
        String rows = items(bookings, R.id.my_bookings_list_view);
        assertTrue(rows, rows.contains("Pizzería Bella Napoli") && rows.contains(bookings.getString(R.string.my_bookings_status_pending)));
        assertEquals(1, rows.split("\n").length);
    }
}
