/*
 * Asks the orders repository for the delivery area that matches an order's area info, subscribing
 * on the IO scheduler and delivering the result on the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.DeliveryAreaDTO;
import com.ixberio.klikinapp.model.entities.OrderAreaInfoDTO;
import com.ixberio.klikinapp.model.repositories.OrdersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetDeliveryAreaUseCase {

    private final OrdersRepository mOrdersRepository;

    @Inject
    public GetDeliveryAreaUseCase(OrdersRepository ordersRepository) {
        mOrdersRepository = ordersRepository;
    }

    /**
     * The OrderAreaInfoDTO is passed through as is; nothing is computed from it in this class.
     */
    public Observable<DeliveryAreaDTO> execute(OrderAreaInfoDTO orderAreaInfo) {
        return mOrdersRepository.getDeliveryArea(orderAreaInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
