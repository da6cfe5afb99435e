/*
 * Holds an order status string and maps it to a localized label. getLocaleRes chooses a string
 * resource by exact match, and getLocaleValue resolves it through a Context. Unlike OrderSource,
 * OrderType and PaymentMethod, the value is mutable: it is set after construction through setValue
 * and starts as null.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

/**
 * Status of an order: "PENDING", "PAID", "CONFIRMED", "FINISHED", "USER_CANCELLED",
 * "MERCHANT_CANCELLED" or "REFUSED_PAYMENT".
 */
public class OrderStatus {

    public static final String PENDING = "PENDING";
    public static final String PAID = "PAID";
    public static final String CONFIRMED = "CONFIRMED";
    public static final String FINISHED = "FINISHED";
    public static final String USER_CANCELLED = "USER_CANCELLED";
    public static final String MERCHANT_CANCELLED = "MERCHANT_CANCELLED";
    public static final String REFUSED_PAYMENT = "REFUSED_PAYMENT";

    /**
     * Null until setValue is called; getLocaleRes treats null as unknown.
     */
    private String mValue;

    public OrderStatus() {
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public int getLocaleRes() {
        // This guard is needed because a switch on a null String throws NullPointerException.
        if (mValue == null) {
            return R.string.constant_order_status_unknown;
        }
        switch (mValue) {
            case PENDING:
                return R.string.constant_order_status_pending;
            case PAID:
                return R.string.constant_order_status_paid;
            case CONFIRMED:
                return R.string.constant_order_status_confirmed;
            case FINISHED:
                return R.string.constant_order_status_finished;
            case USER_CANCELLED:
                return R.string.constant_order_status_user_cancelled;
            case MERCHANT_CANCELLED:
                return R.string.constant_order_status_merchant_cancelled;
            case REFUSED_PAYMENT:
                return R.string.constant_order_status_refused_payment;
            // Any unlisted or differently cased value, such as "paid", shows the unknown label.
            default:
                return R.string.constant_order_status_unknown;
        }
    }

    /**
     * Resolves the resource chosen above, so the text follows the Context's locale.
     */
    public String getLocaleValue(Context context) {
        return context.getString(getLocaleRes());
    }
}
