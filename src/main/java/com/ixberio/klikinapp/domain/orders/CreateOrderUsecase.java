/*
 * Places an order through the orders repository, subscribing on the IO scheduler and emitting the
 * repository's order on the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.repositories.OrdersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateOrderUsecase {

    private final OrdersRepository mOrdersRepository;

    @Inject
    public CreateOrderUsecase(OrdersRepository ordersRepository) {
        mOrdersRepository = ordersRepository;
    }

    /**
     * The order is forwarded without checks, and the emitted order comes from the repository.
     */
    public Observable<OrderDTO> execute(OrderDTO order) {
        return mOrdersRepository.createOrder(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
