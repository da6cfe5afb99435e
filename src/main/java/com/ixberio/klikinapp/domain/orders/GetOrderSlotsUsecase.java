/*
 * Fetches a commerce's order slots for one order type from the orders repository, subscribing on
 * the IO scheduler and emitting the result on the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.repositories.OrdersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetOrderSlotsUsecase {

    private final OrdersRepository mOrdersRepository;

    @Inject
    public GetOrderSlotsUsecase(OrdersRepository ordersRepository) {
        mOrdersRepository = ordersRepository;
    }

    /**
     * Both strings are forwarded unchecked, in the order that getOrderSlots takes them.
     */
    public Observable<OrderSlotsDTO> execute(String commerceId, String orderType) {
        return mOrdersRepository.getOrderSlots(commerceId, orderType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
