/*
 * Binds RewardsListFragment's four annotated fields to views in its inflated layout and sends
 * how-to button taps to showHowToGetKliksScreen. unbind nulls those fields and removes the
 * listener.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class RewardsListFragment_ViewBinding implements Unbinder {
  private RewardsListFragment target;

  /**
   * Keeps the how-to button so unbind can detach its listener after the fragment field is cleared.
   */
  private View view2131362548;

  public RewardsListFragment_ViewBinding(final RewardsListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and throws if the layout lacks the id or the view has a different
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.generic_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoItemsTextView = Utils.findRequiredViewAsType(source, R.id.generic_no_item_text_view, "field 'mNoItemsTextView'", TextView.class);
    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.promotions_kliks_counter, "field 'mKliksTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.promotions_how_to_button, "field 'mHowToButton' and method 'showHowToGetKliksScreen'");
    target.mHowToButton = Utils.castView(view, R.id.promotions_how_to_button, "field 'mHowToButton'", Button.class);
    view2131362548 = view;
    // The debouncing listener ignores a tap arriving before the previous one is handled, so the
    // how-to screen is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHowToGetKliksScreen();
      }
    });
  }

  @Override
  public void unbind() {
    RewardsListFragment target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNoItemsTextView = null;
    target.mKliksTextView = null;
    target.mHowToButton = null;

    view2131362548.setOnClickListener(null);
    view2131362548 = null;
  }
}
