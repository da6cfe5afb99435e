/*
 * Drives a menu screen for one order type. loadCategories fetches the commerce's top-level
 * categories. loadCategory shows a chosen category's subcategories and then fetches its products.
 * The select methods hand a tapped category or product to the view for navigation. The view must
 * be attached first, since every method calls it directly; each fetch shows progress, hides it on
 * either outcome and keeps its subscription in the inherited mSubscription, replacing the previous
 * one.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.mvp.views.OrderCategoriesView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

/**
 * Loads the menu of a commerce for one order type: the categories first, then the subcategories
 * and products of the category the user opens.
 */
public class OrderCategoriesPresenter extends BasePresenter {

    private final GetProductCategoriesUsecase mGetProductCategoriesUsecase;
    private final GetProductsByCategoryUsecase mGetProductsByCategoryUsecase;

    private OrderCategoriesView mView;

    @Inject
    public OrderCategoriesPresenter(GetProductCategoriesUsecase getProductCategoriesUsecase,
                                    GetProductsByCategoryUsecase getProductsByCategoryUsecase) {
        mGetProductCategoriesUsecase = getProductCategoriesUsecase;
        mGetProductsByCategoryUsecase = getProductsByCategoryUsecase;
    }

    @Override
    public void attachView(View view) {
        // The cast means only an OrderCategoriesView can be attached; any other View throws
        // ClassCastException.
        mView = (OrderCategoriesView) view;
    }

    public void loadCategories(String commerceId, String orderType) {
        mView.showProgress();
        mSubscription = mGetProductCategoriesUsecase.executeByCommerce(commerceId, orderType)
                .subscribe(categories -> {
                    mView.hideProgress();
                    mView.showCategories(categories);
                }, throwable -> {
                    mView.hideProgress();
                    // No message is passed, so the error dialog gets null rather than text taken
                    // from the throwable.
                    mView.showErrorDialog(null);
                });
    }

    public void loadCategory(ProductCategoryDTO category, String orderType) {
        // The subcategories already sit in the category object, so they are shown at once, before
        // the product request starts.
        mView.showCategories(category.getSubcategories());
        mView.showProgress();
        mSubscription = mGetProductsByCategoryUsecase.execute(category.getId(), orderType)
                .subscribe(products -> {
                    mView.hideProgress();
                    mView.showProducts(products);
                }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog(null);
                });
    }

    public void selectCategory(ProductCategoryDTO category) {
        mView.showCategoryScreen(category);
    }

    public void selectProduct(ProductDTO product) {
        mView.showProductScreen(product);
    }
}
