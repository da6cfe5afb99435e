/*
 * Binds MapContainerActivity's search bar, search view and progress view, and nulls them on
 * unbind, which may run only once. The search bar and progress view are looked up as plain Views
 * and the search view as a SearchView. Each lookup throws when its id is missing.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class MapContainerActivity_ViewBinding implements Unbinder {

    private MapContainerActivity target;

    public MapContainerActivity_ViewBinding(MapContainerActivity target) {
        // Starts the search at the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MapContainerActivity_ViewBinding(MapContainerActivity target, View source) {
        this.target = target;

        target.mSearchBar = Utils.findRequiredView(source, R.id.map_search_bar, "field 'mSearchBar'");
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.map_search_view, "field 'mSearchView'", SearchView.class);
        target.mProgressView = Utils.findRequiredView(source, R.id.map_progress_view, "field 'mProgressView'");
    }

    @Override
    public void unbind() {
        MapContainerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchBar = null;
        target.mSearchView = null;
        target.mProgressView = null;
    }
}
