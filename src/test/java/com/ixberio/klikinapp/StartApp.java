/*
 * Boots the app from its launcher activity under Robolectric against a backend loaded from
 * seed.json, then follows the chain of screens. Each screen is settled and printed as its class
 * name plus visible text, and the activity it started next is built from that intent; the walk
 * stops when a screen starts nothing.
 */
package com.ixberio.klikinapp;

import android.app.Activity;
import android.content.Intent;

import com.ixberio.klikinapp.views.activities.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README): the backend stand-in, then the launcher activity under Robolectric,
 * following each screen it opens and printing what each one shows.
 */
public class StartApp extends AppTestSupport {

    @BeforeClass
    public static void startBackend() {
        startBackend("seed.json");
    }

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Five screens at most, so screens that keep starting one another cannot loop forever.
        for (int screens = 0; activity != null && screens < 5; screens++) {
            Activity shown = activity;
            settle();
            System.out.println("== " + shown.getClass().getSimpleName() + " ==\n" + screenText(shown));
            Intent next = shadowOf(shown).getNextStartedActivity();
            // Building from the intent itself keeps its extras for the new screen.
            activity = next == null ? null : Robolectric.buildActivity(classOf(next), next).setup().get();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
