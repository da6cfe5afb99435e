/**
 * Hand-written in place of the file the Android Gradle plugin generates (the build here is Maven).
 */
package com.ixberio.klikinapp;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "com.ixberio.klikinapp";
    public static final String BUILD_TYPE = "debug";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1020;
    public static final String VERSION_NAME = "10.2.0";
    // White-label layout template; null = the default layout.
    public static final String WL_TEMPLATE = null;
    // Backend address; the app reads System.getProperty("ixberio.api.url", API_URL).
    public static final String API_URL = "http://127.0.0.1:8080/";
}
