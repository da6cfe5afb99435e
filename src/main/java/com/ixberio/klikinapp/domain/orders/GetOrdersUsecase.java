/*
 * Lists a customer's orders from the orders repository, subscribing on the IO scheduler and
 * emitting the list on the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.repositories.OrdersRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetOrdersUsecase {

    private final OrdersRepository mOrdersRepository;

    @Inject
    public GetOrdersUsecase(OrdersRepository ordersRepository) {
        mOrdersRepository = ordersRepository;
    }

    /**
     * No filtering or sorting happens here, so the list is exactly what the repository emits.
     */
    public Observable<List<OrderDTO>> executeByCustomer(String customerId) {
        return mOrdersRepository.getOrdersByCustomer(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
