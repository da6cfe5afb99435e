/*
 * Looks up an external commerce for a commerce id and provider through ThirdPartiesRepository. It
 * subscribes on the io scheduler and emits the ExternalCommerceDTO on the Android main thread.
 */
package com.ixberio.klikinapp.domain.thirdparties;

import com.ixberio.klikinapp.model.entities.ExternalCommerceDTO;
import com.ixberio.klikinapp.model.repositories.ThirdPartiesRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetExternalCommerceUseCase {

    private final ThirdPartiesRepository mThirdPartiesRepository;

    @Inject
    public GetExternalCommerceUseCase(ThirdPartiesRepository thirdPartiesRepository) {
        mThirdPartiesRepository = thirdPartiesRepository;
    }

    /**
     * provider is forwarded as a plain string, and any value is accepted here.
     */
    public Observable<ExternalCommerceDTO> execute(String commerceId, String provider) {
        return mThirdPartiesRepository.getExternalCommerce(commerceId, provider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
