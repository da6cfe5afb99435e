/*
 * Calls SecurityRepository.rememberPassword for an email and returns its Void stream, subscribed
 * on io and observed on the Android main thread.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repositories.SecurityRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RememberPasswordUsecase {

    private final SecurityRepository mSecurityRepository;

    @Inject
    public RememberPasswordUsecase(SecurityRepository securityRepository) {
        mSecurityRepository = securityRepository;
    }

    /**
     * The result type is Void, so callers read the outcome from completion or error.
     */
    public Observable<Void> execute(String email) {
        return mSecurityRepository.rememberPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
