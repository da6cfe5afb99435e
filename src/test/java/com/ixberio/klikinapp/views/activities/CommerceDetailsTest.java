/*
 * Covers the commerce detail screens: the full details screen's texts, check-in promotion banner
 * and link buttons, the favourite star, the birth-date prompt that blocks the details, the
 * more-info and external screens, the simple screen and its catalogue. Screens are opened through
 * the HomeSupport and start helpers and read back as flattened text, with one line per text. Tests
 * that change backend data start from the seed again.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.DatePickerDialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.SupportMapFragment;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.views.fragments.CommerceDetailsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class CommerceDetailsTest extends HomeSupport {

    /**
     * Counts SupportMapFragment instances in the manager and, recursively, in each fragment's
     * child manager, because the map can sit inside another fragment; one container holding one
     * map gives 0 + 1 = 1.
     */
    private static long maps(FragmentManager manager) {
        return manager.getFragments().stream().mapToLong(f -> (f instanceof SupportMapFragment ? 1 : 0) + maps(f.getChildFragmentManager())).sum();
    }

    @Test
    public void detailsShowTheCommerceAndOpenItsLinksAndScreens() {
        login();
        CommerceDetailsActivity details = details(C1);
        assertEquals("Pizzería Bella Napoli", details.getSupportActionBar().getTitle());
        String shown = screenText(details);
        // Each part is passed as the assertion message, so a failure names the missing text.
        for (String part : new String[]{"Pizzas de masa madre", "Todos los días de 12:00 a 24:00", "+34 910 000 001", "WIFI", "180 kliks", "Promociones (1)", "Recompensas (2)"}) {
            assertTrue(part, shown.contains(part));
        }
        CommerceDetailsFragment fragment = (CommerceDetailsFragment) details.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        fragment.hideCheckinPromotion(true);
        // The two-second idle lets the animated hide run to its end before the banner is shown
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        fragment.showCheckinPromotion(true); // shown again after an animated hide, it stays
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Showing again after a finished hide must leave the banner visible, not hidden by the
        // earlier animation.
        assertTrue(shown(details, R.id.contentCheckinPromotion));
        click(details, R.id.web_button);
        // The web button starts a view intent whose data is the commerce's web address.
        assertEquals("https://bellanapoli.example.com", shadowOf(details).getNextStartedActivity().getDataString());
        click(details, R.id.promotions_button);
        next(details, PromotionsListActivity.class);
        click(details, R.id.rewards_button);
        next(details, RewardsListActivity.class);
        click(details, R.id.pay_button);
        next(details, PaymentTypeActivity.class);
    }

    @Test
    public void starMakesTheCommerceAFavouriteOnTheBackend() {
        useSeed("seed.json");
        login();
        assertFalse(commerce(C2).isFavorite());
        // The star is pressed through the menu; settle() waits for the backend call, and
        // commerce() reads the commerce back from the backend.
        shadowOf(details(C2)).clickMenuItem(R.id.action_fav);
        settle();
        assertTrue(commerce(C2).isFavorite());
    }

    @Test
    public void missingBirthDateIsAskedAndSavedThenTheDetailsGoOn() {
        useSeed("seed.json");
        // This user has no birth date, so the dialog asking for it opens and the promotions button
        // stays hidden until a date is saved.
        as(NO_BIRTH);
        CommerceDetailsActivity details = details(C1);
        AlertDialog ask = dialog();
        assertEquals(details.getString(R.string.birth_date_required), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        assertFalse(shown(details, R.id.promotions_button));
        ask.getButton(BUTTON_POSITIVE).performClick();
        settle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 3 is April and the stored date is 1985-04-02.
        picker.updateDate(1985, 3, 2);
        picker.getButton(BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(shown(details, R.id.promotions_button));
        assertEquals("1985-04-02", new SimpleDateFormat("yyyy-MM-dd").format(get(new GetCustomerUsecase(
                component().customersRepository()).execute(IxberioSession.getInstance().getId())).getBirthDate()));
    }

    @Test
    public void simpleMoreInfoAndExternalDetailsShowTheCommerceAndExternalBooks() {
        login();
        ActivityController<CommerceMoreInfoActivity> info = Robolectric.buildActivity(CommerceMoreInfoActivity.class, CommerceMoreInfoActivity.newIntent(app(), commerce(C2))).setup();
        settle();
        assertTrue(screenText(info.get()).contains("Hamburguesas a la brasa"));
        // recreate() runs a configuration change; the screen must reuse its map rather than add a
        // second one, so the count stays 1.
        info.recreate(); // a turn of the device keeps one map
        settle();
        assertEquals(1, maps(info.get().getSupportFragmentManager()));
        ExternalCommerceDetailsActivity external = start(ExternalCommerceDetailsActivity.class, ExternalCommerceDetailsActivity.newIntent(app(), commerce(C4)));
        assertTrue(screenText(external).contains("Centro de Estética Aura"));
        click(external, R.id.booking_button);
        // The external commerce's booking button opens the new external booking screen.
        next(external, NewExternalBookingActivity.class);
    }

    @Test
    public void catalogueListsTheMenuByCategoryWithPrices() {
        login();
        SimpleCommerceDetailsActivity simple = start(SimpleCommerceDetailsActivity.class, SimpleCommerceDetailsActivity.newIntent(app(), C1));
        assertTrue(screenText(simple).contains("Pizzas de masa madre"));
        click(simple, R.id.catalogue_button);
        String menu = screenText(start(CommerceCatalogueActivity.class, next(simple, CommerceCatalogueActivity.class)));
        // The catalogue lists the category title, then each product's name and price, one per
        // line.
        assertTrue(menu, menu.contains("Pizzas\nMargarita\n10,00 €\nDiavola\n11,00 €\n"));
    }
}
