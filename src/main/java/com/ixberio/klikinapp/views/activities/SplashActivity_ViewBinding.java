/*
 * Binds SplashActivity's views from its layout and wires the update button's clicks to openStore,
 * then undoes all of it in unbind. The binding keeps its own reference to the button view so
 * unbind can detach the listener after the activity's field has been nulled.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    private View updateButtonView;

    public SplashActivity_ViewBinding(SplashActivity target) {
        // With only the activity given, views are looked up from its window's decor view, so
        // setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the layout lacks this id.
        target.mProgressBar = Utils.findRequiredView(source, R.id.splash_progress_bar, "field 'mProgressBar'");
        target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.splash_message_text_view, "field 'mMessageTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.splash_update_button, "field 'mUpdateButton' and method 'openStore'");
        target.mUpdateButton = Utils.castView(view, R.id.splash_update_button, "field 'mUpdateButton'", Button.class);
        updateButtonView = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap calls openStore
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openStore();
            }
        });
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
        target.mMessageTextView = null;
        target.mUpdateButton = null;

        updateButtonView.setOnClickListener(null);
        updateButtonView = null;
    }
}
