/*
 * Checks the HTTP error codes of the security and customer use cases against a local server loaded
 * from seed.json. Each test builds a use case from the application's component, turns its
 * Observable into a value or an error with await, and asserts on the code or the result. await
 * pumps the main looper while the call runs. The shared IxberioSession is cleared before every
 * test, so a token set by one test never reaches another.
 */
package com.ixberio.klikinapp.domain;

import android.os.Looper;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.security.LoginUsecase;
import com.ixberio.klikinapp.domain.security.RefreshTokenUsecase;
import com.ixberio.klikinapp.domain.security.RegistrationUsecase;
import com.ixberio.klikinapp.injector.components.AppComponent;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.EmailRegistrationDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.error.ErrorDTO;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import retrofit2.HttpException;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The error answers the presenters depend on, through the use cases against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityErrorsTest {

    private static final String DEMO_EMAIL = "demo@ixberio.com";
    private static final String DEMO_PASSWORD = "demo1234";

    private static BackendServer sServer;

    private AppComponent mAppComponent;

    @BeforeClass
    public static void startBackend() {
        sServer = BackendServer.start(0, "seed.json");
        // The server's own base URL is published for the app to call; stopBackend removes it so it
        // does not outlive this class.
        System.setProperty("ixberio.api.url", sServer.getBaseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        sServer.stop();
        System.clearProperty("ixberio.api.url");
    }

    @Before
    public void setUp() {
        // The session is a process-wide singleton; without clearing it, the token set in one test
        // would carry into the next.
        IxberioSession.getInstance().clear();
        mAppComponent = ((IxberioApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    @Test
    public void loginWithWrongPasswordAnswers400() {
        Throwable error = awaitError(new LoginUsecase(mAppComponent.securityRepository()).execute(DEMO_EMAIL, "wrong"));

        // awaitError has already asserted HttpException, so the cast cannot fail.
        assertEquals(400, ((HttpException) error).code());
    }

    @Test
    public void registrationOfExistingEmailAnswers412WithLastFranchise() throws Exception {
        Throwable error = awaitError(new RegistrationUsecase(mAppComponent.securityRepository())
                .executeByEmail(new EmailRegistrationDTO(DEMO_EMAIL, "other", "ALL_EMAILS")));

        HttpException httpError = (HttpException) error;
        assertEquals(412, httpError.code());
        // The 412 body is JSON matching ErrorDTO, and its last-login franchise name is what the
        // check reads.
        ErrorDTO body = new Gson().fromJson(httpError.response().errorBody().string(), ErrorDTO.class);
        assertEquals("Klikers Madrid", body.getLastLoginFranchiseName());
    }

    @Test
    public void callsWithoutValidTokenAnswer401() {
        // A malformed token rather than an empty session, so both the refresh and the
        // authenticated read must reject it with 401.
        IxberioSession.getInstance().setToken("not-a-token");

        assertEquals(401, ((HttpException) awaitError(
                new RefreshTokenUsecase(mAppComponent.securityRepository()).execute())).code());
        assertEquals(401, ((HttpException) awaitError(
                new GetCustomerUsecase(mAppComponent.customersRepository()).execute("5804170b7da21f0d7d09dd01"))).code());
    }

    @Test
    public void loginTokenOpensAuthenticatedCalls() {
        SecurityDTO security = awaitValue(new LoginUsecase(mAppComponent.securityRepository()).execute(DEMO_EMAIL, DEMO_PASSWORD));
        // The login token must be in the session before the customer call, which otherwise answers
        // 401 as the previous test shows.
        IxberioSession.getInstance().setToken(security.getToken());

        CustomerDTO customer = awaitValue(new GetCustomerUsecase(mAppComponent.customersRepository()).execute(security.getId()));

        assertEquals(security.getCustomerId(), customer.getId());
        assertEquals(DEMO_EMAIL, customer.getEmail());
    }

    /**
     * Fails the test with the call's error as the cause, or when the call completed without
     * emitting a value.
     */
    private static <T> T awaitValue(Observable<T> observable) {
        Outcome<T> outcome = await(observable);
        if (outcome.error.get() != null) {
            throw new AssertionError("Unexpected error", outcome.error.get());
        }
        assertNotNull(outcome.value.get());
        return outcome.value.get();
    }

    /**
     * A successful call leaves error null, which fails the instanceof check and prints null in the
     * message.
     */
    private static Throwable awaitError(Observable<?> observable) {
        Throwable error = await(observable).error.get();
        assertTrue("Expected an HTTP error but got " + error, error instanceof HttpException);
        return error;
    }

    /** Subscribes and idles the main looper (where the use cases deliver) until the call ends. */
    private static <T> Outcome<T> await(Observable<T> observable) {
        Outcome<T> outcome = new Outcome<>();
        // onNext keeps the latest value; done is set by onError or onCompleted, so a call ending
        // either way stops the wait.
        observable.subscribe(outcome.value::set, error -> {
            outcome.error.set(error);
            outcome.done.set(true);
        }, () -> outcome.done.set(true));
        // Ten-second deadline measured on the wall clock.
        long end = System.currentTimeMillis() + 10_000;
        while (!outcome.done.get() && System.currentTimeMillis() < end) {
            // Runs what the use cases posted to the main looper, then sleeps 10 ms to give other
            // threads time.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restore the interrupt flag and stop waiting; the timeout assertion below then
                // reports the unfinished call.
                Thread.currentThread().interrupt();
                break;
            }
        }
        assertFalse("Timed out waiting for the backend", !outcome.done.get());
        return outcome;
    }

    /**
     * Atomic fields because the callbacks may run on a different thread from the waiting loop.
     */
    private static final class Outcome<T> {
        final AtomicReference<T> value = new AtomicReference<>();
        final AtomicReference<Throwable> error = new AtomicReference<>();
        final AtomicBoolean done = new AtomicBoolean();
    }
}
