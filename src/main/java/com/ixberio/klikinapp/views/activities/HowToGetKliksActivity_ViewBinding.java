/*
 * Looks up HowToGetKliksActivity's payment, booking and no-ways text views by id, stores them in
 * its fields, and nulls all three on unbind. Each lookup throws when the id is absent from the
 * layout or the view is not a TextView.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class HowToGetKliksActivity_ViewBinding implements Unbinder {

    private HowToGetKliksActivity target;

    public HowToGetKliksActivity_ViewBinding(HowToGetKliksActivity target) {
        // Using the decor view as the root means the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public HowToGetKliksActivity_ViewBinding(HowToGetKliksActivity target, View source) {
        this.target = target;

        target.mPaymentTextView = Utils.findRequiredViewAsType(source, R.id.how_to_get_kliks_payment_text_view, "field 'mPaymentTextView'", TextView.class);
        target.mBookingTextView = Utils.findRequiredViewAsType(source, R.id.how_to_get_kliks_booking_text_view, "field 'mBookingTextView'", TextView.class);
        target.mNoWaysTextView = Utils.findRequiredViewAsType(source, R.id.how_to_get_kliks_no_ways_text_view, "field 'mNoWaysTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        HowToGetKliksActivity target = this.target;
        // A second unbind throws, because the first one sets the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPaymentTextView = null;
        target.mBookingTextView = null;
        target.mNoWaysTextView = null;
    }
}
