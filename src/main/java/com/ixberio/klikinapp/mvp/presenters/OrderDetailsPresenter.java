/*
 * Shows one order and offers to repeat it. refreshOrder needs setCurrentOrder with an order that
 * has an id; it reloads the order, replaces mOrder with the result and then runs checkPayment,
 * which may overwrite the title with a not-paid message. repeatOrder fetches the commerce's order
 * config and the customer's order promotions together, sorts the promotions through
 * OrderPromotions and hands everything to the view. All requests go into one
 * CompositeSubscription, so several can run at once and all are cancelled in onDestroy.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.mvp.views.OrderDetailsView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Details of one order, reloaded from the backend; an order whose payment did not go through is
 * marked as not paid. Repeat loads the commerce's config and promotions to start the order again.
 */
public class OrderDetailsPresenter extends BasePresenter {

    private final GetOrderByIdUsecase mGetOrderByIdUsecase;
    private final GetPaymentUsecase mGetPaymentUsecase;
    private final GetOrderConfigUsecase mGetOrderConfigUsecase;
    private final GetOrderPromotionsUsecase mGetOrderPromotionsUsecase;
    private final GetPromotionsUsecase mGetPromotionsUsecase;
    private final Context mContext;
    /**
     * Unlike the single inherited mSubscription, this holds every pending request, so a payment
     * check does not cancel a refresh or a repeat.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    private OrderDetailsView mView;
    private OrderDTO mOrder;
    private OrderConfigDTO mOrderConfig;

    @Inject
    public OrderDetailsPresenter(GetOrderByIdUsecase getOrderByIdUsecase, GetPaymentUsecase getPaymentUsecase,
                                 GetOrderConfigUsecase getOrderConfigUsecase,
                                 GetOrderPromotionsUsecase getOrderPromotionsUsecase,
                                 GetPromotionsUsecase getPromotionsUsecase, Context context) {
        mGetOrderByIdUsecase = getOrderByIdUsecase;
        mGetPaymentUsecase = getPaymentUsecase;
        mGetOrderConfigUsecase = getOrderConfigUsecase;
        mGetOrderPromotionsUsecase = getOrderPromotionsUsecase;
        mGetPromotionsUsecase = getPromotionsUsecase;
        mContext = context;
    }

    @Override
    public void attachView(View view) {
        mView = (OrderDetailsView) view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() unsubscribes all pending requests but leaves the composite usable, unlike
        // unsubscribe().
        mSubscriptions.clear();
    }

    public void setOrderConfig(OrderConfigDTO orderConfig) {
        mOrderConfig = orderConfig;
    }

    public void setCurrentOrder(OrderDTO order) {
        mOrder = order;
    }

    public void refreshOrder() {
        // Without an id there is nothing to fetch, so the view is left as is and no progress is
        // shown.
        if (mOrder == null || mOrder.getId() == null) {
            return;
        }
        mView.showProgress();
        mSubscriptions.add(mGetOrderByIdUsecase.execute(mOrder.getId())
                .subscribe(order -> {
                    mView.hideProgress();
                    // The stored order is replaced so that a later repeatOrder works from the
                    // fresh data.
                    mOrder = order;
                    mView.showOrder(order);
                    checkPayment(order);
                }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog(null);
                }));
    }

    /**
     * A pending or refused order is not paid unless its payment says PAID.
     */
    private void checkPayment(OrderDTO order) {
        String status = order.getStatus();
        // Any other status is taken as settled and the title is left alone.
        if (!"PENDING".equals(status) && !"REFUSED_PAYMENT".equals(status)) {
            return;
        }
        // No payment was ever made, so no lookup is needed.
        if (order.getPaymentId() == null) {
            showNotPaid();
            return;
        }
        mSubscriptions.add(mGetPaymentUsecase.execute(order.getPaymentId())
                .subscribe(payment -> {
                    // A missing payment, a status other than PAID, or a failed lookup (next
                    // callback) all count as not paid; only a PAID result leaves the view
                    // unchanged.
                    if (payment == null || !"PAID".equals(payment.getStatus())) {
                        showNotPaid();
                    }
                }, throwable -> showNotPaid()));
    }

    private void showNotPaid() {
        mView.setTitle(R.string.order_not_paid_title);
        mView.setNotPaidMessage();
    }

    public void repeatOrder() {
        if (mOrder == null) {
            return;
        }
        String commerceId = mOrder.getCommerceId();
        mView.showProgress();
        // zip waits for both results; if either request fails the error branch runs and neither
        // the config nor the promotions are used.
        mSubscriptions.add(Observable.zip(
                mGetOrderConfigUsecase.execute(commerceId),
                mGetOrderPromotionsUsecase.executeByCommerceAndCustomer(commerceId, mOrder.getCustomerId()),
                (config, orderPromotions) -> {
                    // Overwrites any config given through setOrderConfig, so the repeat flow uses
                    // the one just fetched.
                    mOrderConfig = config;
                    return OrderPromotions.from(orderPromotions);
                })
                .subscribe(promotions -> {
                    mView.hideProgress();
                    mView.startRepeatOrderFlow(mOrder, mOrderConfig, promotions.discount, promotions.gift,
                            promotions.reward, promotions.regular, promotions.nxm, promotions.firstOrder);
                }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog(null);
                }));
    }
}
