/*
 * Each path ends in one of three checks: wentHome waits for the login screen to finish with
 * RESULT_OK and a stored token, next() catches the screen started instead, or the test waits for a
 * dialog's text. facebook() first sets the identity that the Facebook login will return next, then
 * opens the login screen, taps the consent button and accepts the conditions dialog, so each test
 * picks up right after the consent. The reminder tests start the reminder screen directly with its
 * email field filled in.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;
import com.ixberio.klikinapp.R;

import org.junit.Test;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen's Facebook and double-LOPD paths and its password reminder. */
public class LoginFlowTest extends AccountSupport {

    /** Accepts the franchise's double-LOPD conditions shown by the login screen. */
    private static void consent() {
        // The dialog's own text is the failure message, so a wrong dialog shows what was there.
        assertTrue(dialogText(), dialogText().contains("Acepto las condiciones de uso de Klikers Madrid"));
        dialog().getButton(BUTTON_POSITIVE).performClick();
    }

    private static LoginActivity facebook(String email, String facebookId) {
        // The identity must be set before the screen starts, since tapping the button begins that
        // login.
        LoginManager.getInstance().setNextLogin(email, facebookId, "fb-token");
        LoginActivity login = start(LoginActivity.class, LoginActivity.createIntent(app()));
        click(login, R.id.lopd_button);
        consent();
        return login;
    }

    private static void wentHome(LoginActivity login) {
        idleUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertFalse(component().tokenPreference().getToken().isEmpty());
    }

    @Test
    public void existingUserGoesHome() {
        wentHome(facebook(DEMO_EMAIL, "fb-demo"));
    }

    @Test
    public void newUserChoosesItsFavouriteCommerce() {
        // An unknown Facebook identity has no account, so the favourite-commerce screen opens with
        // the email, which is also saved.
        LoginActivity login = facebook("fb.nuevo@ixberio.com", "fb-new");
        assertEquals("fb.nuevo@ixberio.com", next(login, FavoriteCommercesActivity.class).getStringExtra("extra.email"));
        assertEquals("fb.nuevo@ixberio.com", saved().getEmail());
    }

    @Test
    public void emailUserWithoutTheFranchiseContractLogsInAfterTheConsent() {
        LoginActivity login = start(LoginActivity.class, LoginActivity.createIntent(app()));
        type(login, R.id.email_edit_text, NO_BIRTH);
        type(login, R.id.password_edit_text, DEMO_PASSWORD);
        click(login, R.id.login_button);
        // This user still lacks the franchise consent, so the screen waits on the conditions
        // dialog and only goes home after it is accepted.
        assertFalse(login.isFinishing());
        consent();
        wentHome(login);
    }

    @Test
    public void badOrUnknownEmailShowsItsError() {
        ReminderActivity screen = start(ReminderActivity.class, ReminderActivity.createIntent(app(), "malo"));
        assertEquals("malo", text(screen, R.id.email_edit_text));
        click(screen, R.id.send_button);
        // A malformed email sets the field error on send.
        assertNotNull(error(screen, R.id.email_layout));
        type(screen, R.id.email_edit_text, "nadie@ixberio.com");
        click(screen, R.id.send_button);
        // A well-formed but unknown email shows the unknown-email dialog and starts no screen.
        idleUntil(() -> dialogText().contains(screen.getString(R.string.reminder_unknown_email)));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void knownEmailShowsTheConfirmationWhoseCloseReturnsOk() {
        ReminderActivity screen = start(ReminderActivity.class, ReminderActivity.createIntent(app(), DEMO_EMAIL));
        click(screen, R.id.send_button);
        Intent confirmation = next(screen, ReminderConfirmationActivity.class);
        // Hands the reminder screen, the confirmation's intent and screen, and its close button to
        // okCloses.
        okCloses(screen, confirmation, start(ReminderConfirmationActivity.class, confirmation), R.id.close_button);
    }
}
