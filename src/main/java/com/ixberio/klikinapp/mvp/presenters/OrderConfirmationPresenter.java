/*
 * Fills the order confirmation screen: setKliks shows or hides the earned kliks, and setOrder
 * writes the toolbar, title, subtitle, pickup message and, for deliveries, the delivery time. The
 * two calls are independent and both need an attached view.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.mvp.views.OrderConfirmationView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.DateUtils;

import javax.inject.Inject;

/**
 * Confirmation of a placed order: the commerce and order type, the reference, the pickup time,
 * the kliks earned and, for deliveries, the average delivery time.
 */
public class OrderConfirmationPresenter extends BasePresenter {

    private OrderConfirmationView mView;

    @Inject
    public OrderConfirmationPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (OrderConfirmationView) view;
    }

    public void setKliks(int kliks) {
        // Zero or negative kliks hide the block instead of showing a count.
        if (kliks > 0) {
            mView.setKliks(kliks);
        } else {
            mView.hideKliks();
        }
    }

    public void setOrder(Context context, OrderDTO order) {
        // With no order only the message is hidden; the toolbar, title and subtitle are left as
        // the view had them.
        if (order == null) {
            mView.hideMessage();
            return;
        }
        String commerceName = order.getCommerce() != null ? order.getCommerce().getName() : null;
        String type = new OrderType(order.getDelivery()).getLocaleValue(context);
        mView.setToolbar(commerceName, type);
        mView.setTitle(context.getString(R.string.payment_done));
        // The reference is preferred; without one the generic payment-done message is used.
        mView.setSubtitle(order.getReference() != null
                ? context.getString(R.string.order_confirmation_reference, order.getReference())
                : context.getString(R.string.payment_done_message));

        if (order.getPickupTime() != null) {
            mView.setMessage(context.getString(R.string.order_confirmation_time,
                    new DateUtils(context).dateSlotToTimeString(order.getPickupTime())));
        } else {
            mView.hideMessage();
        }

        // Both conditions are needed; when either fails nothing is called, so the view keeps
        // whatever duration state it already has.
        if (OrderType.DELIVERY.equals(order.getDelivery()) && order.getDeliveryDuration() != null) {
            mView.showDeliveryDuration(order.getDeliveryDuration().getQty(), order.getDeliveryDuration().getLocaleUnit());
        }
    }
}
