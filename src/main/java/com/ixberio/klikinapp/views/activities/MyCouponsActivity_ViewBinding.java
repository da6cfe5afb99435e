package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class MyCouponsActivity_ViewBinding implements Unbinder {

    private MyCouponsActivity target;

    public MyCouponsActivity_ViewBinding(MyCouponsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCouponsActivity_ViewBinding(MyCouponsActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.coupons_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mNoItemsTextView = Utils.findRequiredViewAsType(source, R.id.coupons_no_items_text_view, "field 'mNoItemsTextView'", TextView.class);
        target.mFragmentContainer = Utils.findRequiredView(source, R.id.coupons_fragment_container, "field 'mFragmentContainer'");
    }

    @Override
    public void unbind() {
        MyCouponsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mNoItemsTextView = null;
        target.mFragmentContainer = null;
    }
}
