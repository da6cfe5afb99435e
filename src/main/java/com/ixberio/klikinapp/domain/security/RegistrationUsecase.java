/*
 * Registers a user through SecurityRepository, either by email or by Facebook data. Both paths
 * return a SecurityDTO Observable subscribed on io and observed on the Android main thread.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.entities.EmailRegistrationDTO;
import com.ixberio.klikinapp.model.entities.FacebookRegistrationDTO;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.repositories.SecurityRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegistrationUsecase {

    private final SecurityRepository mSecurityRepository;

    @Inject
    public RegistrationUsecase(SecurityRepository securityRepository) {
        mSecurityRepository = securityRepository;
    }

    /**
     * Email path: the EmailRegistrationDTO goes to registerByEmail unchanged.
     */
    public Observable<SecurityDTO> executeByEmail(EmailRegistrationDTO registration) {
        return mSecurityRepository.registerByEmail(registration)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Facebook path: the scheduling matches the email path; only the DTO type and the repository
     * call differ.
     */
    public Observable<SecurityDTO> executeByFacebook(FacebookRegistrationDTO registration) {
        return mSecurityRepository.registerByFacebook(registration)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
