/*
 * Fills ExternalBookingSuccessActivity's three view fields from the given root by id and sends
 * taps on the success button to close(). The button view is kept in view7f0a0368 so unbind can
 * remove its listener. unbind nulls the fields and throws if it is called a second time.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class ExternalBookingSuccessActivity_ViewBinding implements Unbinder {
    private ExternalBookingSuccessActivity target;

    private View view7f0a0368;

    public ExternalBookingSuccessActivity_ViewBinding(ExternalBookingSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExternalBookingSuccessActivity_ViewBinding(final ExternalBookingSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.success_booking_kliks_text_view, "field 'mKliksTextView'", TextView.class);
        target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessageTextView'", TextView.class);
        target.mCalendarButton = Utils.findRequiredViewAsType(source, R.id.add_to_calendar_button, "field 'mCalendarButton'", Button.class);
        // No field holds this button, so it is stored only for unbind and debounced so that
        // repeated taps call close() once.
        view = Utils.findRequiredView(source, R.id.success_booking_button, "method 'close'");
        view7f0a0368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        ExternalBookingSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mKliksTextView = null;
        target.mMessageTextView = null;
        target.mCalendarButton = null;

        // Clearing the listener releases its hold on target, so a late tap cannot call close()
        // after unbind.
        view7f0a0368.setOnClickListener(null);
        view7f0a0368 = null;
    }
}
