package com.ixberio.klikinapp.views.activities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixberio.klikinapp.AppTestSupport;
import com.ixberio.klikinapp.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestSupport {

    @BeforeClass
    public static void startBackend() {
        startBackend("seed.json");
    }

    private static Intent nextScreen(SplashActivity activity) {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void withoutStoredTokenOpensLogin() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(LoginActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
    }

    @Test
    public void storedTokenWithSeveralCommercesOpensHome() {
        storeDemoLogin();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(HomeActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
    }

    @Test
    public void storedTokenWithOneCommerceOpensItsHome() {
        useSeed("seed-single.json");
        storeDemoLogin();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = nextScreen(activity);
        assertEquals(SingleHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5804160a7da21f0d7d09cc01", next.getStringExtra("commerce.id"));
    }

    @Test
    public void newerPublishedVersionShowsOnlyTheUpdateMessage() {
        useSeed("seed-update.json");
        storeDemoLogin();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        TextView message = activity.findViewById(R.id.splash_message_text_view);
        idleUntil(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.splash_update_message), message.getText().toString());
        activity.findViewById(R.id.splash_update_button).performClick();
        assertEquals("https://store.example.com/app", shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
