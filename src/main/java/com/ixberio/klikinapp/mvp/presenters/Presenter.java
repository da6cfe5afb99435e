/*
 * Lifecycle callbacks a screen forwards to its presenter, plus attaching the view it drives.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.mvp.views.View;

public interface Presenter {

    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();

    void attachView(View view);
}
