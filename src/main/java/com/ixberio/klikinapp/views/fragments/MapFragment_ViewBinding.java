/*
 * Connects MapFragment's onFabClick to the fab found in source, through a listener that drops
 * rapid repeat clicks. unbind removes that listener and clears the stored view, and a second call
 * throws because target is already null.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class MapFragment_ViewBinding implements Unbinder {
    private MapFragment target;

    private View view2131362199;

    @UiThread
    public MapFragment_ViewBinding(final MapFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fab, "method 'onFabClick'");
        view2131362199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFabClick();
            }
        });
    }

    @Override
    public void unbind() {
        MapFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the listener is cleared, because this binding sets no view fields on MapFragment.
        view2131362199.setOnClickListener(null);
        view2131362199 = null;
    }
}
