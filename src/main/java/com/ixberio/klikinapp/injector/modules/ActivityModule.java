/*
 * Exposes the Activity given to its constructor as the Context binding for any component that
 * installs this module.
 */
package com.ixberio.klikinapp.injector.modules;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    Context provideActivityContext() {
        return mActivity;
    }
}
