/*
 * Fetches a commerce's order config from the orders repository, subscribing on the IO scheduler
 * and emitting it on the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.repositories.OrdersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetOrderConfigUsecase {

    private final OrdersRepository mOrdersRepository;

    @Inject
    public GetOrderConfigUsecase(OrdersRepository ordersRepository) {
        mOrdersRepository = ordersRepository;
    }

    /**
     * Sends only the commerce id, with no order type, unlike the slots and availability use cases.
     */
    public Observable<OrderConfigDTO> execute(String commerceId) {
        return mOrdersRepository.getOrderConfig(commerceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
