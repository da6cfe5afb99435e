/*
 * Loads a single order by id from the orders repository, subscribing on the IO scheduler and
 * delivering it on the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.repositories.OrdersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetOrderByIdUsecase {

    private final OrdersRepository mOrdersRepository;

    @Inject
    public GetOrderByIdUsecase(OrdersRepository ordersRepository) {
        mOrdersRepository = ordersRepository;
    }

    /**
     * The id is passed on unchecked, and the result and any error come from the repository.
     */
    public Observable<OrderDTO> execute(String orderId) {
        return mOrdersRepository.getOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
