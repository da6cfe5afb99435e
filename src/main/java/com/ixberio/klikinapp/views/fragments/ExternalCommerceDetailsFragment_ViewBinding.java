/*
 * Connects ExternalCommerceDetailsFragment to its inflated layout. The constructor looks up each
 * view by id in source, stores it in the fragment's fields and routes booking button clicks to
 * onBookingClicked. unbind reverses this by nulling those fields and removing the click listener,
 * and it may run only once per binding.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class ExternalCommerceDetailsFragment_ViewBinding implements Unbinder {
    private ExternalCommerceDetailsFragment target;

    private View view2131361944;

    @UiThread
    public ExternalCommerceDetailsFragment_ViewBinding(final ExternalCommerceDetailsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from source or the view is not a
        // TextView. The quoted text names the field in that error.
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameTextView'", TextView.class);
        target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.type, "field 'mTypeTextView'", TextView.class);
        target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPriceTextView'", TextView.class);
        target.mAddressTextView = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddressTextView'", TextView.class);
        target.mPhoneTextView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhoneTextView'", TextView.class);
        target.mEmailTextView = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailTextView'", TextView.class);
        target.mWebTextView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.booking_button, "field 'mBookingButton' and method 'onBookingClicked'");
        target.mBookingButton = view;
        // Kept so unbind can remove the listener after the fragment reference has been cleared.
        view2131361944 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // gives one onBookingClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBookingClicked();
            }
        });
        target.mTypeLayout = Utils.findRequiredView(source, R.id.type_layout, "field 'mTypeLayout'");
        target.mPriceLayout = Utils.findRequiredView(source, R.id.price_layout, "field 'mPriceLayout'");
        target.mMainSeparator = Utils.findRequiredView(source, R.id.main_separator, "field 'mMainSeparator'");
    }

    @Override
    public void unbind() {
        ExternalCommerceDetailsFragment target = this.target;
        // A second unbind finds target already null and fails instead of repeating silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameTextView = null;
        target.mTypeTextView = null;
        target.mPriceTextView = null;
        target.mAddressTextView = null;
        target.mPhoneTextView = null;
        target.mEmailTextView = null;
        target.mWebTextView = null;
        target.mBookingButton = null;
        target.mTypeLayout = null;
        target.mPriceLayout = null;
        target.mMainSeparator = null;

        // Removing the listener stops late clicks from reaching a fragment whose view fields are
        // now null.
        view2131361944.setOnClickListener(null);
        view2131361944 = null;
    }
}
