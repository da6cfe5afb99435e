/*
 * Fetches LopdInfoDTO records for an email address from SecurityRepository as a list, subscribed
 * on the io scheduler and observed on the Android main thread.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.entities.LopdInfoDTO;
import com.ixberio.klikinapp.model.repositories.SecurityRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetLopdInfoUsecase {

    private final SecurityRepository mSecurityRepository;

    @Inject
    public GetLopdInfoUsecase(SecurityRepository securityRepository) {
        mSecurityRepository = securityRepository;
    }

    /**
     * Only the email is sent; no token or customer id is taken here.
     */
    public Observable<List<LopdInfoDTO>> execute(String email) {
        return mSecurityRepository.getLopdInfo(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
