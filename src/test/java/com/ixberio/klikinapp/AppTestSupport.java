package com.ixberio.klikinapp;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixberio.klikinapp.domain.security.LoginUsecase;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in for a test class and drives the paused main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    public static final String DEMO_EMAIL = "demo@ixberio.com";
    public static final String DEMO_PASSWORD = "demo1234";

    protected static BackendServer sBackend;
    private static final List<BackendServer> sOthers = new ArrayList<>();

    /** Call from the test class's @BeforeClass: the app reads the address when it starts. */
    protected static void startBackend(String seed) {
        sBackend = midday(BackendServer.start(0, seed));
        System.setProperty("ixberio.api.url", sBackend.getBaseUrl());
    }

    /** Points the app at another backend with that seed; call before the first request of a test. */
    protected static BackendServer useSeed(String seed) {
        BackendServer backend = midday(BackendServer.start(0, seed));
        sOthers.add(backend);
        System.setProperty("ixberio.api.url", backend.getBaseUrl());
        return backend;
    }

    /**
     * Gives the pizzeria's orders a time zone where it is mid-day now, so that its slots
     * (00:00-23:59, 15 minutes ahead) leave times for today whatever the hour of the run.
     */
    private static BackendServer midday(BackendServer backend) {
        int offset = 12 * 60 - (int) (System.currentTimeMillis() / 60000 % (24 * 60));
        backend.commerce("5804160a7da21f0d7d09cc01").getAsJsonObject("ordersConfig").addProperty("timezone",
                String.format(Locale.ROOT, "GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60));
        return backend;
    }

    @After
    public void useMainBackend() {
        // Runs what is left on the main looper, e.g. ButterKnife re-enabling clicks for the next test.
        shadowOf(Looper.getMainLooper()).idle();
        System.setProperty("ixberio.api.url", sBackend.getBaseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        sBackend.stop();
        for (BackendServer other : sOthers) {
            other.stop();
        }
        sOthers.clear();
        System.clearProperty("ixberio.api.url");
    }

    @Before
    public void clearSession() {
        IxberioSession.getInstance().clear();
    }

    /** Runs the main looper until the condition holds (requests run on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The AlertDialog shown (waits for it, past progress dialogs). */
    public static AlertDialog dialog() {
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Runs the main looper for a second, so that the requests of a screen come back. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Logs the demo user in on the backend and stores the credentials as the app does. */
    public static SecurityDTO storeDemoLogin() {
        IxberioApplication application = (IxberioApplication) RuntimeEnvironment.getApplication();
        AtomicReference<SecurityDTO> result = new AtomicReference<>();
        new LoginUsecase(application.getAppComponent().securityRepository())
                .execute(DEMO_EMAIL, DEMO_PASSWORD).subscribe(result::set);
        idleUntil(() -> result.get() != null);
        CredentialsPreference preference = application.getAppComponent().tokenPreference();
        preference.setToken(result.get().getToken());
        preference.setId(result.get().getId());
        preference.setEmail(DEMO_EMAIL);
        return result.get();
    }

    /** The texts a person sees on the activity's screen, one per line. */
    public static String screenText(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    public static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
