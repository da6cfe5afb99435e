/*
 * Wraps OrdersRepository's product-category lookup for one commerce and order type. The
 * subscription moves onto the io scheduler, and the list is delivered on the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.repositories.OrdersRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetProductCategoriesUsecase {

    private final OrdersRepository mOrdersRepository;

    @Inject
    public GetProductCategoriesUsecase(OrdersRepository ordersRepository) {
        mOrdersRepository = ordersRepository;
    }

    /**
     * The repository call runs on the caller's thread; only subscribing moves to io.
     */
    public Observable<List<ProductCategoryDTO>> executeByCommerce(String commerceId, String orderType) {
        return mOrdersRepository.getProductCategories(commerceId, orderType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
