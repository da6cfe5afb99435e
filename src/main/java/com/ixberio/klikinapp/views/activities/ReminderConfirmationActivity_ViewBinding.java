/*
 * Wires the close button of ReminderConfirmationActivity to closeScreen() through a debounced
 * listener, without binding any of the activity's fields. unbind() removes that listener and marks
 * the binding as cleared, throwing on a second call.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class ReminderConfirmationActivity_ViewBinding implements Unbinder {

    private ReminderConfirmationActivity target;

    private View closeButton;

    public ReminderConfirmationActivity_ViewBinding(ReminderConfirmationActivity target) {
        // The decor view is used as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public ReminderConfirmationActivity_ViewBinding(final ReminderConfirmationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.close_button, "method 'closeScreen'");
        closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeScreen();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // No activity fields were bound, so only the binding's own reference is dropped.
        target = null;

        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
