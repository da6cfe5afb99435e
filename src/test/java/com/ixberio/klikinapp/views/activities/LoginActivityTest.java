/*
 * Checks the email login screen against a backend started once for the whole class from the seed.
 * Right credentials store a token and finish with RESULT_OK, a wrong password or another HTTP
 * error each shows its own dialog, and a malformed email sets the field error. login() builds the
 * activity through its full lifecycle, lets start-up work settle, fills both fields and taps
 * login. Each test then waits on its own outcome, since the login call completes asynchronously.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.ixberio.klikinapp.AppTestSupport;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestSupport {

    @BeforeClass
    public static void startBackend() {
        // One backend serves every test in the class, so no test may depend on data another test
        // changes.
        startBackend("seed.json");
    }

    private LoginActivity login(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        ((EditText) activity.findViewById(R.id.email_edit_text)).setText(email);
        ((EditText) activity.findViewById(R.id.password_edit_text)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    @Test
    public void rightPasswordStoresTheTokenAndGoesHome() {
        LoginActivity activity = login(DEMO_EMAIL, DEMO_PASSWORD);

        // The login call is asynchronous, so the test idles until the screen finishes.
        idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(((IxberioApplication) activity.getApplication()).getAppComponent().tokenPreference().getToken().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheLoginError() {
        LoginActivity activity = login(DEMO_EMAIL, "wrong");

        idleUntil(() -> dialogText().contains(activity.getString(R.string.error_login)));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void otherHttpErrorShowsTheDefaultError() {
        // Points the API at an unknown path under the backend, so the login call fails with an
        // error other than the wrong-password one.
        System.setProperty("ixberio.api.url", sBackend.getBaseUrl() + "fuera/");
        LoginActivity activity = login(DEMO_EMAIL, DEMO_PASSWORD);

        idleUntil(() -> dialogText().contains(activity.getString(R.string.error_default)));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void badEmailShowsTheFieldError() {
        LoginActivity activity = login("not-an-email", DEMO_PASSWORD);

        // The email check runs before any call, so the field error is there right after the tap.
        assertNotNull(((TextInputLayout) activity.findViewById(R.id.email_layout)).getError());
        assertFalse(activity.isFinishing());
    }

    /**
     * Returns an empty string while no dialog is showing, so idleUntil keeps polling instead of
     * failing on null.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        return screenText(dialog.getWindow().getDecorView());
    }
}
