/*
 * Butter Knife binding that fills BillDialog's amount and comment fields from the dialog view and
 * clears them on unbind.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class BillDialog_ViewBinding implements Unbinder {
  private BillDialog target;

  public BillDialog_ViewBinding(BillDialog target, View source) {
    this.target = target;

    target.mAmountEditText = Utils.findRequiredViewAsType(source, R.id.bill_amount_edit_text, "field 'mAmountEditText'", EditText.class);
    target.mCommentEditText = Utils.findRequiredViewAsType(source, R.id.bill_comment_edit_text, "field 'mCommentEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    BillDialog target = this.target;
    // Unbinding twice throws, because the first call clears target; the lookups in the constructor
    // throw if a view is missing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmountEditText = null;
    target.mCommentEditText = null;
  }
}
