/*
 * Builds a commerce's whole menu as an ordered map from category to products. It fetches the
 * category tree from the orders repository, flattens the tree, fetches each category's products,
 * and collects the pairs in a LinkedHashMap that is delivered on the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.repositories.OrdersRepository;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetMenuByCommerceUsecase {

    /**
     * The constructor also sets this field, and field injection sets it again when the instance is
     * built through its factory.
     */
    @Inject
    OrdersRepository mOrdersRepository;

    @Inject
    public GetMenuByCommerceUsecase(OrdersRepository ordersRepository) {
        mOrdersRepository = ordersRepository;
    }

    /**
     * The commerce's whole menu (every order type): each category and subcategory,
     * in order, with its products.
     */
    public Observable<Map<ProductCategoryDTO, List<ProductDTO>>> execute(String commerceId) {
        // concatMap fetches products for one category at a time, in flattened order, and turns a
        // null product list into an empty one. One failed request ends the stream with onError,
        // and if two categories are equal as keys, only the later entry is kept.
        return mOrdersRepository.getProductCategories(commerceId, null)
                .flatMap(categories -> Observable.from(flatten(categories)))
                .concatMap(category -> mOrdersRepository.getProductsByCategory(category.getId(), null)
                        .map(products -> new AbstractMap.SimpleEntry<>(category,
                                products != null ? products : new ArrayList<ProductDTO>())))
                .toMap(entry -> entry.getKey(), entry -> entry.getValue(),
                        () -> new LinkedHashMap<ProductCategoryDTO, List<ProductDTO>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Puts each parent before its children, depth first. For example, A with subcategories A1 and
     * A2, followed by B, gives A, A1, A2, B. A null list at any level adds nothing.
     */
    private List<ProductCategoryDTO> flatten(List<ProductCategoryDTO> categories) {
        List<ProductCategoryDTO> all = new ArrayList<>();
        if (categories != null) {
            for (ProductCategoryDTO category : categories) {
                all.add(category);
                all.addAll(flatten(category.getSubcategories()));
            }
        }
        return all;
    }
}
