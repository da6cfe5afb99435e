/*
 * Binds the cards screen's views to a PaymentCardsActivity. It looks up the list and the
 * empty-state text into the activity's fields and routes clicks on the add button to onAddClicked.
 * The add button view is kept so unbind can detach its listener. unbind then clears the target, so
 * a second call throws.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class PaymentCardsActivity_ViewBinding implements Unbinder {
  private PaymentCardsActivity target;

  private View viewAddButton;

  public PaymentCardsActivity_ViewBinding(PaymentCardsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentCardsActivity_ViewBinding(final PaymentCardsActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.payment_cards_list_view, "field 'mListView'", ListView.class);
    target.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.payment_cards_empty_text_view, "field 'mEmptyTextView'", TextView.class);
    // Required lookup: a layout without this id fails here with the quoted method name, not later
    // at click time.
    view = Utils.findRequiredView(source, R.id.payment_cards_add_button, "method 'onAddClicked'");
    viewAddButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentCardsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mEmptyTextView = null;

    viewAddButton.setOnClickListener(null);
    viewAddButton = null;
  }
}
