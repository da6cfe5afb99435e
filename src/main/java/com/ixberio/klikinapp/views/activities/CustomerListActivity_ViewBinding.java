/*
 * Binds the customer list screen's list view and empty text by id, found in a given source view or
 * in the activity's window decor view. unbind nulls both fields and works only once.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class CustomerListActivity_ViewBinding implements Unbinder {
  private CustomerListActivity target;

  public CustomerListActivity_ViewBinding(CustomerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerListActivity_ViewBinding(CustomerListActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing from the layout or the view has a different class.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.customer_list_view, "field 'mListView'", ListView.class);
    target.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.customer_list_empty_text_view, "field 'mEmptyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerListActivity target = this.target;
    // A repeated unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mEmptyTextView = null;
  }
}
