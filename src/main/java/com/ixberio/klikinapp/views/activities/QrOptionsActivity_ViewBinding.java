/*
 * Binds the QR options screen: finds the scanned-code text view and the my-code button, stores
 * them in the activity, and attaches debounced click listeners that call showScanner and
 * showMyCode. The two clickable views are also kept here so unbind can detach their listeners and
 * drop every reference.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class QrOptionsActivity_ViewBinding implements Unbinder {

    private QrOptionsActivity target;

    /**
     * Held only so unbind can remove the scan button's listener, since the activity has no field
     * for this view.
     */
    private View scanButton;

    private View myCodeButton;

    public QrOptionsActivity_ViewBinding(QrOptionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QrOptionsActivity_ViewBinding(final QrOptionsActivity target, View source) {
        this.target = target;

        View view;
        target.mScannedCodeTextView = Utils.findRequiredViewAsType(source, R.id.qr_scanned_code_text_view, "field 'mScannedCodeTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.qr_scan_button, "method 'showScanner'");
        scanButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showScanner();
            }
        });
        // One lookup serves both the field and the click method, so the same view is assigned to
        // the activity and kept here for unbinding.
        view = Utils.findRequiredView(source, R.id.qr_my_code_button, "field 'mMyCodeButton' and method 'showMyCode'");
        target.mMyCodeButton = view;
        myCodeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMyCode();
            }
        });
    }

    @Override
    public void unbind() {
        QrOptionsActivity target = this.target;
        // Guards against a second unbind, whose listener cleanup would otherwise reach views
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScannedCodeTextView = null;
        target.mMyCodeButton = null;

        scanButton.setOnClickListener(null);
        scanButton = null;
        myCodeButton.setOnClickListener(null);
        myCodeButton = null;
    }
}
