/*
 * Looks up the promotions list's recycler view and its no-items text view in a view tree and
 * assigns them to the activity's fields; unbind later sets both fields back to null, and a second
 * unbind call throws instead of clearing again.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class PromotionsListActivity_ViewBinding implements Unbinder {

    private PromotionsListActivity target;

    public PromotionsListActivity_ViewBinding(PromotionsListActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs, otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public PromotionsListActivity_ViewBinding(PromotionsListActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.promotions_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mNoItemsTextView = Utils.findRequiredViewAsType(source, R.id.promotions_no_items_text_view, "field 'mNoItemsTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        PromotionsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mNoItemsTextView = null;
    }
}
