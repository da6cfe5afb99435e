package com.ixberio.klikinapp.model.events;

/**
 * Posted on the EventBus when the order type ("DELIVERY", "TAKE_AWAY", "ON_SITE") of the cart changes.
 */
public class OrderTypeChangedEvent {

    private final String mOrderType;

    public OrderTypeChangedEvent(String orderType) {
        mOrderType = orderType;
    }

    public String getOrderType() {
        return mOrderType;
    }
}
