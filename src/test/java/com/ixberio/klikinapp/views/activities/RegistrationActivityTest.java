/*
 * Tests sign-up validation and what follows on the backend, then the favourite-commerce list and
 * the profile form reached from it. Each registration case goes through fill. The result is read
 * from the dialog, the field errors, the intent started next or the data saved. Cases that need
 * other backend data call useSeed first, and the @After of AppTestSupport restores the main
 * backend address for the next test.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registration, the favourite commerce and the profile completion that follow it. */
public class RegistrationActivityTest extends AccountSupport {

    /**
     * With a null screen, a new registration screen is started and its media box is ticked once.
     * Given an existing screen, that screen is refilled, so every field is typed again and only
     * the terms box changes.
     */
    private static RegistrationActivity fill(RegistrationActivity screen, String email, String password, String repeat, boolean terms) {
        if (screen == null) {
            screen = start(RegistrationActivity.class, RegistrationActivity.createIntent(app()));
            ((CheckBox) screen.findViewById(R.id.media_checkbox)).setChecked(true);
        }
        type(screen, R.id.email_edit_text, email);
        type(screen, R.id.password_edit_text, password);
        type(screen, R.id.repeat_password_edit_text, repeat);
        ((CheckBox) screen.findViewById(R.id.terms_checkbox)).setChecked(terms);
        click(screen, R.id.register_button);
        return screen;
    }

    @Test
    public void termsEmailAndPasswordsAreCheckedAndBackReturnsTwo() {
        RegistrationActivity screen = fill(null, "nuevo@ixberio.com", "pw", "pw", false);
        // With the terms box clear, the accept-terms dialog is shown, and it must be dismissed
        // before the next attempt.
        assertTrue(dialogText().contains(screen.getString(R.string.registration_accept_terms_message)));
        dialog().dismiss();
        // An address without '@' puts an error on the email field, and empty passwords put one on
        // the password field.
        assertNotNull(error(fill(screen, "nuevo", "pw", "pw", true), R.id.email_layout));
        assertNotNull(error(fill(screen, "nuevo@ixberio.com", "", "", true), R.id.pass_layout));
        fill(screen, "nuevo@ixberio.com", "pw", "px", true);
        assertEquals(screen.getString(R.string.error_password_match), error(screen, R.id.pass_confirmation_layout));
        screen.onBackPressed();
        // Back from registration gives result code 2, which is neither RESULT_OK nor
        // RESULT_CANCELED.
        assertEquals(2, shadowOf(screen).getResultCode());
    }

    @Test
    public void existingEmailShowsWhereItsAccountIs() {
        RegistrationActivity screen = fill(null, DEMO_EMAIL, "pw", "pw", true);
        // The demo email already has an account, so the dialog names where that account is.
        idleUntil(() -> dialogText().contains(screen.getString(R.string.error_same_email_use_your_account, "Klikers Madrid")));
    }

    @Test
    public void otherHttpErrorShowsTheDefaultError() {
        // Adds a path segment to the backend address so the registration request goes elsewhere;
        // only the default error is expected.
        System.setProperty("ixberio.api.url", sBackend.getBaseUrl() + "fuera/");
        RegistrationActivity screen = fill(null, "otro@ixberio.com", "pw", "pw", true);
        idleUntil(() -> dialogText().contains(screen.getString(R.string.error_default)));
    }

    @Test
    public void failedCommerceListAfterTheAccountShowsTheDefaultError() {
        // A fresh backend where commerce(C1) gets a different whiteLabelGroupId. The token check
        // shows the account was still created before the failing step.
        useSeed("seed.json").commerce(C1).addProperty("whiteLabelGroupId", "ninguno");
        RegistrationActivity screen = fill(null, "otro@ixberio.com", "pw", "pw", true);
        idleUntil(() -> dialogText().contains(screen.getString(R.string.error_default)));
        assertFalse(IxberioSession.getInstance().getToken().isEmpty());
    }

    @Test
    public void severalCommercesStoreTheSessionAndOpenTheFavourites() {
        RegistrationActivity screen = fill(null, "nuevo@ixberio.com", "pw", "pw", true);
        next(screen, FavoriteCommercesActivity.class);
        // The session token is also written to the stored preferences, and the media box that fill
        // ticked is saved as ALL_EMAILS.
        assertEquals(IxberioSession.getInstance().getToken(), component().tokenPreference().getToken());
        assertEquals("ALL_EMAILS", saved().getLopdPreferences());
    }

    @Test
    public void oneCommerceOpensTheProfileForIt() {
        // With the single-commerce seed, the favourites step is skipped and the profile screen
        // opens directly.
        useSeed("seed-single.json");
        Intent profile = next(fill(null, "uno@ixberio.com", "pw", "pw", true), RegistrationConfirmationActivity.class);
        assertTrue(profile.getStringExtra("extra.commerce").contains(C1));
    }

    @Test
    public void favouritesListAndSearchAndTheTappedOneOpensTheProfile() {
        as(NO_BIRTH);
        FavoriteCommercesActivity screen = start(FavoriteCommercesActivity.class, FavoriteCommercesActivity.createIntent(app(), NO_BIRTH, true));
        RecyclerView list = screen.findViewById(R.id.favorite_commerces_recycler_view);
        // Waits for all five entries to load; the query then narrows them to the one match.
        idleUntil(() -> list.getAdapter().getItemCount() == 5);
        ((SearchView) screen.findViewById(R.id.favorite_commerces_search_view)).setQuery("Burger", true);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        Intent profile = next(screen, RegistrationConfirmationActivity.class);
        assertTrue(profile.getStringExtra("extra.commerce").contains(C2));
        // The email and the media flag given to createIntent travel on to the profile screen.
        assertTrue(NO_BIRTH.equals(profile.getStringExtra("extra.email")) && profile.getBooleanExtra("extra.media", false));
        shadowOf(screen).receiveResult(profile, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void completedProfileIsSavedWithTheWelcomeKliks() {
        as(NO_BIRTH);
        RegistrationConfirmationActivity screen = start(RegistrationConfirmationActivity.class,
                RegistrationConfirmationActivity.createIntent(app(), NO_BIRTH, false, commerce(C1)));
        type(screen, R.id.name_edit_text, " Ana ");
        type(screen, R.id.last_name_edit_text, "Pérez");
        type(screen, R.id.phone_edit_text, "611 22-33 44");
        ((Spinner) screen.findViewById(R.id.gender_spinner)).setSelection(2);
        pickDate(screen, R.id.birth_date_edit_text, 1985, 2, 4);
        click(screen, R.id.create_profile_button);
        idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        CustomerDTO stored = saved();
        // Spaces around the name are trimmed, spaces and hyphens are removed from the phone, and
        // spinner position 2 is saved as FEMALE.
        assertEquals("Ana Pérez 611223344 FEMALE 04/03/1985", stored.getName() + " " + stored.getLastName() + " " + stored.getPhone() + " " + stored.getGender() + " " + day(stored));
        // A completed profile is credited 50 kliks at that commerce.
        assertEquals(50, get(new GetBalanceUseCase(component().pointsRepository()).executeByCommerce(C1, stored.getId())).getPoints());
    }
}
