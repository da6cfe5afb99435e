/*
 * Sets up app-wide state when the process starts. onCreate keeps the application context in a
 * static field and builds the dependency component from AppModule, and other code reads both
 * through the two getters.
 */
package com.ixberio.klikinapp;

import android.app.Application;
import android.content.Context;

import com.ixberio.klikinapp.injector.components.AppComponent;
import com.ixberio.klikinapp.injector.components.DaggerAppComponent;
import com.ixberio.klikinapp.injector.modules.AppModule;

public class IxberioApplication extends Application {

    private static Context sContext;

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return sContext;
    }
}
