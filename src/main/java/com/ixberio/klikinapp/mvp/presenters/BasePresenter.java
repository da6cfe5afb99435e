/*
 * Gives presenters empty lifecycle hooks and one shared subscription slot that onDestroy releases;
 * subclasses that override onDestroy must call super so the slot is still unsubscribed.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.mvp.views.View;

import rx.Subscription;

public abstract class BasePresenter implements Presenter {

    protected Subscription mSubscription;

    @Override
    public void onCreate() {}

    @Override
    public void onResume() {}

    @Override
    public void onPause() {}

    @Override
    public void onDestroy() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public abstract void attachView(View view);
}
