/*
 * Tests the contact step of a delivery. contact() queues a place with
 * AutocompleteActivity.setNextPlace, taps the address field and hands the autocomplete screen's
 * result back, so each test starts with the address filled. The tests then check email validation,
 * the area and time pickers that lead to the menu, an address outside every area, and a failing
 * time request.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Intent;

import com.google.android.libraries.places.api.model.*;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.*;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.*;

public class OrderContactActivityTest extends OrderSupport {

    /**
     * Builds one address component with a single type; the parts below are told apart by their
     * type.
     */
    private static AddressComponent part(String name, String type) {
        return AddressComponent.builder(name, Collections.singletonList(type)).build();
    }

    /** The contact screen of a delivery with the address picked in the places screen. */
    private static OrderContactActivity contact(OrderDTO order, OrderConfigDTO config, String zip) {
        OrderContactActivity contact = start(OrderContactActivity.class,
                OrderContactActivity.newIntent(app(), order, config, null, null, null, null, null, null));
        // The place must be queued before the address field is tapped, because the started
        // autocomplete screen is set up and its result passed back within this method.
        AutocompleteActivity.setNextPlace(Place.builder().setAddressComponents(AddressComponents.newInstance(Arrays.asList(
                part("Calle de Fuencarral", "route"), part("45", "street_number"), part("Madrid", "locality"),
                part(zip, "postal_code")))).build());
        click(contact, R.id.address_edit_text);
        Intent places = next(contact, AutocompleteActivity.class);
        answer(contact, places, Robolectric.buildActivity(AutocompleteActivity.class, places).setup().get());
        return contact;
    }

    @Test
    public void contactValidatedThenAreaAndTimeOpenTheMenu() {
        login();
        OrderContactActivity contact = contact(order("DELIVERY"), config(), "28004");
        assertEquals("Lucía García", text(contact, R.id.name_edit_text));
        type(contact, R.id.email_edit_text, "lucia@");
        click(contact, R.id.continue_button);
        // An email without a domain keeps the screen open with an error on its layout.
        assertNotNull(((TextInputLayout) contact.findViewById(R.id.email_layout)).getError());

        type(contact, R.id.email_edit_text, DEMO_EMAIL);
        click(contact, R.id.continue_button);
        // With a valid email, continuing shows two list dialogs in turn and the first row is taken
        // in each. The order then passed to the menu carries area CENTRO, a street joined from the
        // route and the street number, and a pickup time.
        pick(0);
        pick(0);
        OrderDTO order = sentOrder(contact, NewOrderActivity.class);
        assertEquals("CENTRO", order.getDeliveryArea().getCode());
        assertEquals("Calle de Fuencarral 45", order.getCustomer().getAddress().getStreet());
        assertNotNull(order.getPickupTime());
    }

    @Test
    public void addressOutsideEveryAreaShowsInvalidArea() {
        login();
        OrderConfigDTO config = config();
        // With the area type set to ZIP, postal code 08007 falls in no area, so continuing shows
        // the invalid-area dialog.
        config.setDeliveryAreaType("ZIP");
        OrderContactActivity contact = contact(order("DELIVERY"), config, "08007");
        click(contact, R.id.continue_button);
        waitDialog(contact.getString(R.string.delivery_invalid_area));
    }

    @Test
    public void failedTimeRequestHidesProgressAndShowsError() {
        login();
        OrderDTO order = order("DELIVERY");
        // An unknown commerce id makes the time request fail after the first pick. The default
        // error must show, and no progress dialog may be left showing.
        order.setCommerceId("desconocido");
        OrderContactActivity contact = contact(order, config(), "28004");
        click(contact, R.id.continue_button);
        pick(0);
        waitDialog(contact.getString(R.string.error_default));
        assertFalse(progressShown());
    }
}
