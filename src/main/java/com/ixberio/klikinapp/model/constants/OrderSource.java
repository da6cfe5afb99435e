/*
 * Wraps an order-source string and maps it to a localized label: getLocaleRes picks a string
 * resource and getLocaleValue resolves it through a Context.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

/**
 * Where an order was placed: "APP" (this app), "WEB" or another channel.
 */
public class OrderSource {

    public static final String APP = "APP";
    public static final String WEB = "WEB";

    private final String mSource;

    public OrderSource(String source) {
        mSource = source;
    }

    public String getValue() {
        return mSource;
    }

    public int getLocaleRes() {
        // The comparison is exact and case-sensitive, so null, "app" or any other text falls
        // through to the "other" label.
        if (APP.equals(mSource)) {
            return R.string.constant_order_source_app;
        }
        if (WEB.equals(mSource)) {
            return R.string.constant_order_source_web;
        }
        return R.string.constant_order_source_other;
    }

    public String getLocaleValue(Context context) {
        return context.getString(getLocaleRes());
    }
}
