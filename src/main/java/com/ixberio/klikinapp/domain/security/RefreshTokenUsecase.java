/*
 * Calls SecurityRepository.refreshToken and returns the SecurityDTO it emits, with subscription on
 * the io scheduler and delivery on the Android main thread.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.repositories.SecurityRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RefreshTokenUsecase {

    private final SecurityRepository mSecurityRepository;

    @Inject
    public RefreshTokenUsecase(SecurityRepository securityRepository) {
        mSecurityRepository = securityRepository;
    }

    /**
     * No token is passed in; the repository supplies whatever it needs for the refresh.
     */
    public Observable<SecurityDTO> execute() {
        return mSecurityRepository.refreshToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
