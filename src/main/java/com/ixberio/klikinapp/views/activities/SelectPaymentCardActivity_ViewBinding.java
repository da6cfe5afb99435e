/*
 * Finds the card list view and the other-card button, assigns the list to the activity and routes
 * debounced button clicks to onOtherCardClicked. unbind sets the list field to null and removes
 * the button's listener, and throws if the bindings were already cleared.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class SelectPaymentCardActivity_ViewBinding implements Unbinder {
  private SelectPaymentCardActivity target;

  /**
   * The button has no field in the activity, so this reference is the only way unbind can reach it
   * to clear its listener.
   */
  private View viewOtherButton;

  public SelectPaymentCardActivity_ViewBinding(SelectPaymentCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPaymentCardActivity_ViewBinding(final SelectPaymentCardActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.select_card_list_view, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.select_card_other_button, "method 'onOtherCardClicked'");
    viewOtherButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherCardClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectPaymentCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    viewOtherButton.setOnClickListener(null);
    viewOtherButton = null;
  }
}
