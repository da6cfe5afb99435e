/*
 * Gets the orders-availability Boolean for a commerce and an order type from the orders
 * repository, subscribing on the IO scheduler and emitting on the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repositories.OrdersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetOrdersAvailabilityUsecase {

    private final OrdersRepository mOrdersRepository;

    @Inject
    public GetOrdersAvailabilityUsecase(OrdersRepository ordersRepository) {
        mOrdersRepository = ordersRepository;
    }

    /**
     * The Boolean comes straight from the repository, and a failure arrives as onError, not as
     * false.
     */
    public Observable<Boolean> execute(String commerceId, String orderType) {
        return mOrdersRepository.getOrdersAvailability(commerceId, orderType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
