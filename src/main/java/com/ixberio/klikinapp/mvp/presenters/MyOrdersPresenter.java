/*
 * Lists the session customer's orders on creation and lets one of them be repeated. Every request
 * goes into one CompositeSubscription, which onDestroy clears. A repeat zips the commerce's order
 * config with the customer's order promotions at that commerce. OrderPromotions.from groups the
 * promotions, and the view gets the original order, the config and six promotion groups to start
 * the flow.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrdersUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.mvp.views.MyOrdersView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * The customer's orders, newest first as the backend sends them; repeating one loads the
 * commerce's config and order promotions to start the order again.
 */
public class MyOrdersPresenter extends BasePresenter {

    private final GetOrdersUsecase mGetOrdersUsecase;
    private final GetOrderConfigUsecase mGetOrderConfigUsecase;
    private final GetOrderPromotionsUsecase mGetOrderPromotionsUsecase;
    /**
     * Holds every request so clear() in onDestroy cancels them together; unlike unsubscribe, clear
     * leaves the container usable for later additions.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    private MyOrdersView mView;
    /**
     * Config from the last repeat, set inside the zip function and read in the subscriber right
     * after it.
     */
    private OrderConfigDTO mOrderConfig;

    @Inject
    public MyOrdersPresenter(GetOrdersUsecase getOrdersUsecase, GetOrderConfigUsecase getOrderConfigUsecase,
                             GetOrderPromotionsUsecase getOrderPromotionsUsecase) {
        mGetOrdersUsecase = getOrdersUsecase;
        mGetOrderConfigUsecase = getOrderConfigUsecase;
        mGetOrderPromotionsUsecase = getOrderPromotionsUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (MyOrdersView) view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadOrders();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSubscriptions.clear();
    }

    public void loadOrders() {
        // Without a session customer the empty message is shown and no request starts.
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        if (customer == null) {
            mView.showEmptyMessage();
            return;
        }
        mView.showProgress();
        mSubscriptions.add(mGetOrdersUsecase.executeByCustomer(customer.getId())
                .subscribe(orders -> {
                    mView.hideProgress();
                    if (orders == null || orders.isEmpty()) {
                        mView.showEmptyMessage();
                    } else {
                        // The list is copied into a new ArrayList before it reaches the view.
                        mView.showOrders(new ArrayList<>(orders));
                    }
                }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog(null);
                }));
    }

    public void repeatOrder(OrderDTO order) {
        String commerceId = order.getCommerceId();
        mView.showProgress();
        // zip waits for both requests; if either fails, the error callback hides progress and
        // shows a dialog, so no partial flow starts. Promotions are looked up with the order's own
        // customer id, not the session's.
        mSubscriptions.add(Observable.zip(
                mGetOrderConfigUsecase.execute(commerceId),
                mGetOrderPromotionsUsecase.executeByCommerceAndCustomer(commerceId, order.getCustomerId()),
                (config, orderPromotions) -> {
                    // Kept in a field because the zip result carries only the grouped promotions.
                    mOrderConfig = config;
                    return OrderPromotions.from(orderPromotions);
                })
                .subscribe(promotions -> {
                    mView.hideProgress();
                    mView.startRepeatOrderFlow(order, mOrderConfig, promotions.discount, promotions.gift,
                            promotions.reward, promotions.regular, promotions.nxm, promotions.firstOrder);
                }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog(null);
                }));
    }
}
