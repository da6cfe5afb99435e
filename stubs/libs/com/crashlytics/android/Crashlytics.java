// Stand-in for Fabric Crashlytics (not served by any registry here): crash reporting is a
// service outside this app; these calls are accepted and do nothing.
package com.crashlytics.android;

public class Crashlytics {

    private Crashlytics() {
    }

    public static void log(String message) {
    }

    public static void setUserIdentifier(String identifier) {
    }

    public static void setUserEmail(String email) {
    }

    public static void setUserName(String name) {
    }
}
