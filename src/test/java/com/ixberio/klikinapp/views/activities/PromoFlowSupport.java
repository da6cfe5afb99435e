/*
 * Shared steps for the promotion and reward flow tests. They log the demo user in, walk from the
 * splash screen to the single-commerce home, and follow each screen change by taking the intent
 * the current activity started and building the target activity from it. The helpers chain:
 * fromHome runs home and a button click and returns the next intent, which open turns into a
 * running activity. Dialog presses, list taps and Rx requests all spin the main looper through
 * idleUntil, because the requests finish on other threads.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberio.klikinapp.AppTestSupport;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.AppComponent;
import com.ixberio.klikinapp.model.entities.IxberioSession;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

abstract class PromoFlowSupport extends AppTestSupport {

    @BeforeClass
    public static void startSingleBackend() {
        // All tests of a subclass share this one backend; a test that needs untouched data calls
        // useSeed instead.
        startBackend("seed-single.json");
    }

    static AppComponent app() {
        return ((IxberioApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    static String customerId() {
        return IxberioSession.getInstance().getCustomer().getId();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call waits for a
        // further start instead of returning the same one.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static SingleHomeActivity home() {
        storeDemoLogin();
        // Whatever the splash screen starts first is built as the home activity, so this relies on
        // the login stored just above.
        SingleHomeActivity home = open(SingleHomeActivity.class, next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        // the info button gets its food title once the commerce's rewards have come
        idleUntil(() -> IxberioSession.getInstance().getCustomer() != null && screenText(home).contains(home.getString(R.string.more_info_and_menu)));
        return home;
    }

    static Intent fromHome(int button) {
        SingleHomeActivity home = home();
        home.findViewById(button).performClick();
        return next(home);
    }

    static void tap(RecyclerView list, String title) {
        // A RecyclerView creates no rows until it is laid out, and the 1000 by 5000 box decides
        // which rows exist. Only those rows are searched, so a title further down fails.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (screenText(list.getChildAt(i)).contains(title)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        fail(title);
    }

    static void press(int button) {
        dialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T> T await(Observable<T> request) {
        AtomicReference<T> result = new AtomicReference<>();
        request.subscribe(result::set);
        // A request that emits nothing, or only null, leaves this waiting until the 30-second
        // check in idleUntil fails.
        idleUntil(() -> result.get() != null);
        return result.get();
    }

    static void assertClosesOnlyWithOk(Activity confirmation) {
        // Back must be ignored; only the close button finishes the screen, with RESULT_OK.
        confirmation.onBackPressed();
        assertFalse(confirmation.isFinishing());
        confirmation.findViewById(R.id.close_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(confirmation).getResultCode());
        assertTrue(confirmation.isFinishing());
    }
}
