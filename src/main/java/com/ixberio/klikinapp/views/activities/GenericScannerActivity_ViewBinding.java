/*
 * Connects GenericScannerActivity's code field and last-code label to their views, and routes taps
 * on the accept button to onAcceptClicked. The button is kept in its own field so that unbind can
 * remove its click listener after nulling the activity's view fields. unbind throws if called
 * twice.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class GenericScannerActivity_ViewBinding implements Unbinder {

    private GenericScannerActivity target;

    /**
     * Kept only so unbind can detach its listener.
     */
    private View acceptButton;

    public GenericScannerActivity_ViewBinding(GenericScannerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GenericScannerActivity_ViewBinding(final GenericScannerActivity target, View source) {
        this.target = target;

        View view;
        target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.scanner_code_edit_text, "field 'mCodeEditText'", EditText.class);
        target.mLastCodeTextView = Utils.findRequiredViewAsType(source, R.id.scanner_last_code_text_view, "field 'mLastCodeTextView'", TextView.class);
        // Looked up as a plain View because only its click is bound.
        view = Utils.findRequiredView(source, R.id.scanner_accept_button, "method 'onAcceptClicked'");
        acceptButton = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
        // calls onAcceptClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAcceptClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GenericScannerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCodeEditText = null;
        target.mLastCodeTextView = null;

        acceptButton.setOnClickListener(null);
        acceptButton = null;
    }
}
