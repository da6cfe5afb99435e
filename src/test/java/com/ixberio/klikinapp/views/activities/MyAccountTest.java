/*
 * Drives the account screens with Robolectric against the test backend. Each test logs a seeded
 * user in and starts a screen with the customer held in IxberioSession. It then acts on the views
 * and checks both what is shown and what the backend stored, read back through saved(). The edit
 * test chains two screens: it pops the intent the account screen started, runs it as its own
 * activity and feeds its result back with answer().
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SecurityDTO;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My account, its edit and removal; the home's logout and the customer it creates. */
public class MyAccountTest extends AccountSupport {

    /**
     * as() must run before the intent is built, because the intent carries whatever customer
     * IxberioSession holds at that moment.
     */
    private static MyAccountActivity account(String email) {
        as(email);
        return start(MyAccountActivity.class, MyAccountActivity.newIntent(app(), IxberioSession.getInstance().getCustomer()));
    }

    @Test
    public void showsTheProfileAndSavesTheEmailPreference() {
        MyAccountActivity screen = account(DEMO_EMAIL);
        String shown = screenText(screen);
        // Each profile value is matched with the newlines around it, so it passes only as a whole
        // line and not as part of a longer text. The birth date is rendered by day() from the
        // session's customer rather than written out.
        assertTrue(shown, shown.contains("Lucía García\n") && shown.contains("\n600123456\n") && shown.contains("\n" + day(IxberioSession.getInstance().getCustomer()) + "\n") && shown.contains("\nMujer\n"));
        assertFalse(shown.contains(screen.getString(R.string.account_complete_your_data_message)));
        // A complete profile starts with every notice allowed. Choosing the transactions-only
        // radio must write the preference to the backend, so settle() runs before the stored
        // customer is read.
        assertTrue(((RadioButton) screen.findViewById(R.id.radio_all)).isChecked());
        click(screen, R.id.radio_transactions);
        settle();
        assertEquals("ONLY_TRANSACTIONS", saved().getLopdPreferences());
    }

    @Test
    public void editedProfileIsSavedAndClosesTheAccount() {
        useSeed("seed.json");
        MyAccountActivity screen = account(DEMO_EMAIL);
        click(screen, R.id.edit_account_button);
        Intent started = next(screen, EditAccountActivity.class);
        EditAccountActivity edit = start(EditAccountActivity.class, started);
        Spinner gender = edit.findViewById(R.id.gender_spinner);
        // Checks that the edit form is prefilled with the first name only, the same date as the
        // account screen and the gender at spinner position 2.
        assertEquals("Lucía " + day(IxberioSession.getInstance().getCustomer()) + " 2", text(edit, R.id.name_edit_text) + " " + text(edit, R.id.birth_date_edit_text) + " " + gender.getSelectedItemPosition());
        type(edit, R.id.name_edit_text, "Lucía María");
        gender.setSelection(1);
        // Months are zero-based here, so 1991, 0, 2 is 2 January 1991, which the final check
        // expects as 02/01/1991. Spinner position 1 is expected to be stored as MALE.
        pickDate(edit, R.id.birth_date_edit_text, 1991, 0, 2);
        click(edit, R.id.edit_account_button);
        // The edit screen closes only after its save, so the test waits for that before handing
        // its result to the account screen, which must then close as well.
        idleUntil(edit::isFinishing);
        answer(screen, started, edit);
        assertTrue(screen.isFinishing());
        CustomerDTO stored = saved();
        assertEquals("Lucía María García MALE 02/01/1991", stored.getName() + " " + stored.getLastName() + " " + stored.getGender() + " " + day(stored));
    }

    @Test
    public void incompleteProfileAsksForTheDataAndRemovingTheAccountGoesToTheSplash() {
        useSeed("seed.json");
        MyAccountActivity screen = account(NO_BIRTH);
        // NO_BIRTH logs in a customer with missing data, so the notice that stays hidden in the
        // first test must appear here.
        assertTrue(screenText(screen).contains(screen.getString(R.string.account_complete_your_data_message)));
        click(screen, R.id.remove_account_button);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        next(screen, SplashActivity.class);
        // Besides opening the splash, the account screen must finish with result code 3.
        assertEquals(3, shadowOf(screen).getResultCode());
        // The account is gone on the backend: the splash asks for a login again
        next(start(SplashActivity.class, SplashActivity.newIntent(app())), LoginActivity.class);
    }

    @Test
    public void logoutClearsTheCredentialsAndOpensTheSplash() {
        SingleHomeActivity home = single(DEMO_EMAIL, C1);
        home.onNavigationItemSelected(drawer(home, R.id.nav_close));
        next(home, SplashActivity.class);
        // Concatenating both tokens checks that each one is an empty string: a null would print as
        // the text null and fail the comparison.
        assertEquals("", component().tokenPreference().getToken() + IxberioSession.getInstance().getToken());
        assertNull(IxberioSession.getInstance().getCustomer());
    }

    @Test
    public void userWithoutCustomerGetsOneThatTheLaterCallsUse() {
        // This seed has a user with no customer, so the home screen has to create one. The login
        // is stored and copied into the session by hand because no login screen runs.
        useSeed("seed-no-customer.json");
        SecurityDTO login = storeDemoLogin();
        IxberioSession.getInstance().setId(login.getId());
        IxberioSession.getInstance().setToken(login.getToken());
        SingleHomeActivity home = start(SingleHomeActivity.class, SingleHomeActivity.createIntent(app(), C1));
        // The info button showing marks the end of loading. After that, the stored customer must
        // have an id, and the session must hold a customer with that same id.
        idleUntil(() -> shown(home, R.id.info_button));
        assertNotNull(saved().getId());
        assertEquals(saved().getId(), IxberioSession.getInstance().getCustomer().getId());
    }
}
