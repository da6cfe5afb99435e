/*
 * Connects the list fragment to its inflated layout: the constructor looks up the recycler,
 * progress, filter and search views and stores them in the fragment's fields, and sends fab clicks
 * to showMap. unbind reverses this once, setting the fields to null and removing the click
 * listener.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class CommercesListFragment_ViewBinding implements Unbinder {
  private CommercesListFragment target;

  /**
   * Kept so unbind can remove the fab's click listener.
   */
  private View view7f0a0197;

  @UiThread
  public CommercesListFragment_ViewBinding(final CommercesListFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or has the wrong type, and the quoted
    // field name goes into that error.
    target.mCommercesRecyclerView = Utils.findRequiredViewAsType(source, R.id.commerces_recycler_view, "field 'mCommercesRecyclerView'", RecyclerView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    target.mFilterButton = Utils.findRequiredViewAsType(source, R.id.filter_button, "field 'mFilterButton'", Button.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.fab, "method 'showMap'");
    view7f0a0197 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so the map screen is
    // not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMap();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommercesListFragment target = this.target;
    // Clearing target before anything else means a second unbind call always fails with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommercesRecyclerView = null;
    target.mProgressView = null;
    target.mFilterButton = null;
    target.mSearchView = null;

    // Removing the listener stops the fab from keeping a reference to the fragment through the
    // anonymous class.
    view7f0a0197.setOnClickListener(null);
    view7f0a0197 = null;
  }
}
