/*
 * Connects AboutUsActivity's two text fields to their views in the layout, and clears them again.
 * The constructor looks up both views and fails if either one is missing or has another type.
 * unbind nulls the fields and may run only once.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class AboutUsActivity_ViewBinding implements Unbinder {

    private AboutUsActivity target;

    public AboutUsActivity_ViewBinding(AboutUsActivity target) {
        // With no root view given, the views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        target.mAppNameTextView = Utils.findRequiredViewAsType(source, R.id.about_app_name_text_view, "field 'mAppNameTextView'", TextView.class);
        target.mVersionTextView = Utils.findRequiredViewAsType(source, R.id.about_version_text_view, "field 'mVersionTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind throw instead of running twice.
        this.target = null;

        target.mAppNameTextView = null;
        target.mVersionTextView = null;
    }
}
