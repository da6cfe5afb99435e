/*
 * Fetches one commerce's menu through the use case, then shows it, an empty state or an error
 * dialog, hiding the progress indicator on every outcome.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetMenuByCommerceUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.views.CommerceCatalogueView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

public class CommerceCataloguePresenter extends BasePresenter {

    private final GetMenuByCommerceUsecase mGetMenuByCommerceUsecase;
    private CommerceCatalogueView mView;

    @Inject
    public CommerceCataloguePresenter(GetMenuByCommerceUsecase getMenuByCommerceUsecase) {
        mGetMenuByCommerceUsecase = getMenuByCommerceUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (CommerceCatalogueView) view;
    }

    /**
     * Loads the commerce's menu (or catalogue) by category
     */
    public void setCommerce(CommerceDTO commerce) {
        // attachView must run first, and commerce must not be null.
        mView.showProgress();
        mSubscription = mGetMenuByCommerceUsecase.execute(commerce.getId())
                .subscribe(menu -> {
                    mView.hideProgress();
                    // A null menu and an empty one both show the empty state.
                    if (menu == null || menu.isEmpty()) {
                        mView.showEmptyMenu();
                    } else {
                        mView.showMenu(menu);
                    }
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }
}
