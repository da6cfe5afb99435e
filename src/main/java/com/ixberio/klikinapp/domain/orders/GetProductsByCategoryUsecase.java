/*
 * Wraps OrdersRepository's per-category product lookup, which is also filtered by order type. The
 * request subscribes on the io scheduler and its list arrives on the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.repositories.OrdersRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetProductsByCategoryUsecase {

    private final OrdersRepository mOrdersRepository;

    @Inject
    public GetProductsByCategoryUsecase(OrdersRepository ordersRepository) {
        mOrdersRepository = ordersRepository;
    }

    /**
     * observeOn comes last, so onNext, onError and onCompleted all reach the subscriber on the
     * main thread.
     */
    public Observable<List<ProductDTO>> execute(String categoryId, String orderType) {
        return mOrdersRepository.getProductsByCategory(categoryId, orderType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
