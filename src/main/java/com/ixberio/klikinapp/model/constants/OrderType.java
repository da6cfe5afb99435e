/*
 * Wraps an order-type string and turns it into a localized label: getLocaleRes picks the resource
 * and getLocaleValue resolves it through a Context.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

/**
 * Type of an order: "DELIVERY", "TAKE_AWAY" or "ON_SITE".
 */
public class OrderType {

    public static final String DELIVERY = "DELIVERY";
    public static final String TAKE_AWAY = "TAKE_AWAY";
    public static final String ON_SITE = "ON_SITE";

    private final String mType;

    public OrderType(String type) {
        mType = type;
    }

    public String getValue() {
        return mType;
    }

    public int getLocaleRes() {
        // Null must be handled before the switch, which would otherwise throw
        // NullPointerException.
        if (mType == null) {
            return R.string.constant_order_type_unknown;
        }
        switch (mType) {
            case DELIVERY:
                return R.string.constant_order_type_delivery;
            case TAKE_AWAY:
                return R.string.constant_order_type_take_away;
            case ON_SITE:
                return R.string.constant_order_type_on_site;
            // Unmatched values, including case variants such as "delivery", get the unknown label.
            default:
                return R.string.constant_order_type_unknown;
        }
    }

    public String getLocaleValue(Context context) {
        return context.getString(getLocaleRes());
    }
}
