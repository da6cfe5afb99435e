// Stand-in for Fabric Answers (not served by any registry here): analytics is a service outside
// this app; the events are accepted and dropped.
package com.crashlytics.android.answers;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    private Answers() {
    }

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logLogin(LoginEvent event) {
    }

    public void logSignUp(SignUpEvent event) {
    }

    public void logStartCheckout(StartCheckoutEvent event) {
    }
}
