/*
 * Looks up TutorialActivity's pager from the layout and clears it again in unbind. A second unbind
 * throws because the target is already gone.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class TutorialActivity_ViewBinding implements Unbinder {
    private TutorialActivity target;

    public TutorialActivity_ViewBinding(TutorialActivity target) {
        // Uses the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tutorial_view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TutorialActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
    }
}
