/*
 * Searches commerces through the commerces repository and emits the matches one at a time on the
 * Android main thread, with the search subscribed on the IO scheduler.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.repositories.CommercesRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchCommercesUsecase {

    private final CommercesRepository mCommercesRepository;

    @Inject
    public SearchCommercesUsecase(CommercesRepository commercesRepository) {
        mCommercesRepository = commercesRepository;
    }

    /**
     * Splits each emitted list into single items. For example, a result of three commerces gives
     * subscribers three onNext calls, then completion once the repository's Observable completes.
     */
    public Observable<CommerceDTO> executeByQuery(String query, String customerId, String[] fields) {
        return mCommercesRepository.searchCommerces(query, customerId, fields)
                .flatMap(commerces -> Observable.from(commerces))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
