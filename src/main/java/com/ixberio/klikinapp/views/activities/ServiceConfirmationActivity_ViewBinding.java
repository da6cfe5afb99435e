/*
 * Connects ServiceConfirmationActivity to its layout. It looks up the name and phone fields with
 * their layouts, the five detail text views and the comments field, and stores each in the
 * activity. It also wires the check booking button to checkBooking() through a debounced listener.
 * unbind() clears all of those fields and the listener, and it refuses a second call by throwing.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ixberio.klikinapp.R;

public class ServiceConfirmationActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind(), so a null value means the binding has already been released.
     */
    private ServiceConfirmationActivity target;

    /**
     * Only the button receives a listener, so it is the only view kept here.
     */
    private View checkBookingButton;

    public ServiceConfirmationActivity_ViewBinding(ServiceConfirmationActivity target) {
        // Searches from the window's decor view, which requires the content view to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceConfirmationActivity_ViewBinding(final ServiceConfirmationActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the quoted field, if the id is absent or the view has a
        // different type.
        target.mNameEditTextView = Utils.findRequiredViewAsType(source, R.id.name_edit_text, "field 'mNameEditTextView'", EditText.class);
        target.mNameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'mNameLayout'", TextInputLayout.class);
        target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_edit_text, "field 'mPhoneEditText'", EditText.class);
        target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'mPhoneLayout'", TextInputLayout.class);
        target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.book_date_text_view, "field 'mDateTextView'", TextView.class);
        target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.book_time_text_view, "field 'mTimeTextView'", TextView.class);
        target.mProfessionalTextView = Utils.findRequiredViewAsType(source, R.id.professional_text_view, "field 'mProfessionalTextView'", TextView.class);
        target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'mPriceTextView'", TextView.class);
        target.mServiceTextView = Utils.findRequiredViewAsType(source, R.id.service_text_view, "field 'mServiceTextView'", TextView.class);
        target.mCommentsEditText = Utils.findRequiredViewAsType(source, R.id.comments_edit_text, "field 'mCommentsEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.check_booking_button, "method 'checkBooking'");
        checkBookingButton = view;
        // The debounced listener collapses a rapid double tap into a single checkBooking() call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkBooking();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the activity's fields be cleared after this.target has been set to
        // null.
        ServiceConfirmationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameEditTextView = null;
        target.mNameLayout = null;
        target.mPhoneEditText = null;
        target.mPhoneLayout = null;
        target.mDateTextView = null;
        target.mTimeTextView = null;
        target.mProfessionalTextView = null;
        target.mPriceTextView = null;
        target.mServiceTextView = null;
        target.mCommentsEditText = null;

        // Detaching the listener stops taps from reaching a released activity.
        checkBookingButton.setOnClickListener(null);
        checkBookingButton = null;
    }
}
