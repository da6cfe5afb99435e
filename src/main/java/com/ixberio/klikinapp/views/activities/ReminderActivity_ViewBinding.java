/*
 * Connects ReminderActivity to its layout. It finds the email field and its surrounding layout,
 * wires the send button to onSendButtonClicked() through a debounced listener, and loads the email
 * format error text from resources. unbind() clears the two view fields and the listener, and it
 * throws if called twice.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ixberio.klikinapp.R;

public class ReminderActivity_ViewBinding implements Unbinder {

    private ReminderActivity target;

    /**
     * Kept only so unbind() can detach its listener.
     */
    private View sendButton;

    public ReminderActivity_ViewBinding(ReminderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReminderActivity_ViewBinding(final ReminderActivity target, View source) {
        this.target = target;

        View view;
        target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'mEmailEditText'", EditText.class);
        target.mEmailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'mEmailLayout'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.send_button, "method 'onSendButtonClicked'");
        sendButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendButtonClicked();
            }
        });
        // The string is read through the source view's context. unbind() leaves it in place
        // because it holds no view.
        target.mEmailError = source.getContext()
                .getResources()
                .getString(R.string.error_email_format);
    }

    @Override
    public void unbind() {
        ReminderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmailEditText = null;
        target.mEmailLayout = null;

        sendButton.setOnClickListener(null);
        sendButton = null;
    }
}
