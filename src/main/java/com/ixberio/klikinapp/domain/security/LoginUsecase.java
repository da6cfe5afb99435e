/*
 * Sends an email and password to SecurityRepository's login call and returns the SecurityDTO it
 * emits, subscribed on io and observed on the Android main thread.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.repositories.SecurityRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginUsecase {

    private final SecurityRepository mSecurityRepository;

    @Inject
    public LoginUsecase(SecurityRepository securityRepository) {
        mSecurityRepository = securityRepository;
    }

    /**
     * The credentials are forwarded unchanged, and this method stores nothing itself.
     */
    public Observable<SecurityDTO> execute(String email, String password) {
        return mSecurityRepository.login(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
