/*
 * Shared base for the flow tests. It starts the test backend once per class from seed.json,
 * reaches the app's dependency component and blocks on Rx calls by idling until they emit. It also
 * wraps Robolectric activity starts, started-intent checks, clicks and the handoff of results.
 * Tests call login() first, because commerce() and the order and payment builders read the
 * customer from IxberioSession.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;


import com.ixberio.klikinapp.AppTestSupport;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.injector.components.AppComponent;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the payment and booking flow tests. */
abstract class PayBookSupport extends AppTestSupport {

    /**
     * Commerce ids the tests pass to the backend.
     */
    static final String C1 = "5804160a7da21f0d7d09cc01", C3 = "5804160a7da21f0d7d09cc03", C4 = "5804160a7da21f0d7d09cc04";

    @BeforeClass
    public static void startMainBackend() {
        startBackend("seed.json");
    }

    static IxberioApplication app() {
        return (IxberioApplication) RuntimeEnvironment.getApplication();
    }

    static AppComponent component() {
        return app().getAppComponent();
    }

    /**
     * Subscribes and idles until a non-null value is set; only a non-null emission ends the wait.
     */
    static <T> T get(Observable<T> call) {
        AtomicReference<T> result = new AtomicReference<>();
        call.subscribe(result::set);
        idleUntil(() -> result.get() != null);
        return result.get();
    }

    /** The demo user logged in, its customer in the session as the start screens leave it. */
    static CustomerDTO login() {
        // Stores the demo login, fetches its customer through the use case and puts it in the
        // session, the state the later helpers read.
        CustomerDTO customer = get(new GetCustomerUsecase(component().customersRepository()).execute(storeDemoLogin().getId()));
        IxberioSession.getInstance().setCustomer(customer);
        return customer;
    }

    static CommerceDTO commerce(String id) {
        // Fetches the commerce with the session customer's data and configs, so login() must come
        // first.
        return get(new GetCommerceUsecase(component().commercesRepository())
                .executeWithCustomerAndConfigs(id, IxberioSession.getInstance().getCustomer().getId()));
    }

    static <A extends Activity> A start(Class<A> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible.
        // settle() runs before the activity is returned.
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    static Intent next(Activity activity, Class<?> type) {
        // Waits until a start is queued, then pops it, so each call consumes one started intent
        // and the next call sees the following one. The class name check fails the test when the
        // wrong screen is started.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void tap(View view) {
        view.performClick();
        // Idling runs whatever the click posted to the main looper before the test looks at the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Sets the text without idling, so text watchers run but nothing posted is processed.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The rows of a list, one a line. */
    static String items(Activity activity, int listId) {
        ListAdapter adapter = ((ListView) activity.findViewById(listId)).getAdapter();
        StringBuilder rows = new StringBuilder();
        // A list with no adapter yet gives an empty string, so idleUntil can keep polling it. Each
        // row is the item's toString.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            rows.append(adapter.getItem(i)).append('\n');
        }
        return rows.toString();
    }

    static void tapRow(Activity activity, int listId, int row) {
        ((ListView) activity.findViewById(listId)).performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of the list dialog shown. */
    static void pick(int row) {
        // performItemClick gets a null view, so the dialog's listener receives only the position.
        dialog().getListView().performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result of a started screen back to its starter. */
    static void answer(Activity host, Intent started, Activity screen) {
        // Delivers the started screen's result code and data to the host's result handling, as if
        // that screen had closed.
        shadowOf(host).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** OK on the started screen closes it and its starter with OK. */
    static void okCloses(Activity host, Intent started, Activity screen, int okId) {
        click(screen, okId);
        answer(host, started, screen);
        // After receiving the OK, the host must have finished with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertTrue(host.isFinishing());
    }
}
