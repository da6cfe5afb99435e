/*
 * Binds FavoriteCommercesActivity's search view and commerces list to their layout views, then
 * releases them again on unbind. The one-argument constructor searches from the window's decor
 * view, so the content view must already be set. unbind clears both fields and may run only once.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class FavoriteCommercesActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, so a second unbind throws.
     */
    private FavoriteCommercesActivity target;

    public FavoriteCommercesActivity_ViewBinding(FavoriteCommercesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FavoriteCommercesActivity_ViewBinding(FavoriteCommercesActivity target, View source) {
        this.target = target;

        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.favorite_commerces_search_view, "field 'mSearchView'", SearchView.class);
        target.mCommercesRecyclerView = Utils.findRequiredViewAsType(source, R.id.favorite_commerces_recycler_view, "field 'mCommercesRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FavoriteCommercesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchView = null;
        target.mCommercesRecyclerView = null;
    }
}
