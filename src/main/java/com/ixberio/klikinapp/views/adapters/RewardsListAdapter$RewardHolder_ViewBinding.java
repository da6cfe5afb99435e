/*
 * Fills RewardHolder's title, description and kliks text views from the row view, and routes
 * clicks on the item layout to onPromotionClicked. unbind clears those fields and the click
 * listener. A second call to unbind throws.
 */
package com.ixberio.klikinapp.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class RewardsListAdapter$RewardHolder_ViewBinding implements Unbinder {
  private RewardsListAdapter.RewardHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View viewRewardItemLayout;

  public RewardsListAdapter$RewardHolder_ViewBinding(final RewardsListAdapter.RewardHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.reward_item_title_text_view, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.reward_item_description_text_view, "field 'descriptionTextView'", TextView.class);
    target.kliksTextView = Utils.findRequiredViewAsType(source, R.id.reward_item_kliks_text_view, "field 'kliksTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reward_item_layout, "method 'onPromotionClicked'");
    viewRewardItemLayout = view;
    // The debouncing listener drops further clicks until its reset has run on the main thread, so
    // a quick double tap calls onPromotionClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromotionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RewardsListAdapter.RewardHolder target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.kliksTextView = null;

    // Removing the listener stops the row view from holding on to the released holder.
    viewRewardItemLayout.setOnClickListener(null);
    viewRewardItemLayout = null;
  }
}
