/*
 * Wraps a payment-method string and maps it to a localized label, with getLocaleRes choosing a
 * string resource and getLocaleValue resolving it through a Context.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

/**
 * How a payment is made: "APP" (stored or new card), "MASTERPASS", "TICKET_RESTAURANT", "CASH"
 * or "DATAPHONE".
 */
public class PaymentMethod {

    /**
     * Shares the text "APP" with OrderSource.APP, but each class matches only against its own
     * field.
     */
    public static final String APP = "APP";
    public static final String MASTERPASS = "MASTERPASS";
    public static final String TICKET_RESTAURANT = "TICKET_RESTAURANT";
    public static final String CASH = "CASH";
    public static final String DATAPHONE = "DATAPHONE";

    private final String mMethod;

    public PaymentMethod(String method) {
        mMethod = method;
    }

    public String getValue() {
        return mMethod;
    }

    public int getLocaleRes() {
        // Checked first because a switch on a null String throws NullPointerException.
        if (mMethod == null) {
            return R.string.constant_payment_method_unknown;
        }
        switch (mMethod) {
            case APP:
                return R.string.constant_payment_method_app;
            case MASTERPASS:
                return R.string.constant_payment_method_masterpass;
            case TICKET_RESTAURANT:
                return R.string.constant_payment_method_ticket_restaurant;
            case CASH:
                return R.string.constant_payment_method_cash;
            case DATAPHONE:
                return R.string.constant_payment_method_dataphone;
            // Unknown or differently cased methods, such as "cash", fall back to the unknown
            // label.
            default:
                return R.string.constant_payment_method_unknown;
        }
    }

    public String getLocaleValue(Context context) {
        return context.getString(getLocaleRes());
    }
}
