/*
 * Binds the single feature text view of a FeaturesListAdapter row and clears it in unbind. A
 * second unbind throws because the target is already cleared.
 */
package com.ixberio.klikinapp.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class FeaturesListAdapter$FeatureHolder_ViewBinding implements Unbinder {
  private FeaturesListAdapter.FeatureHolder target;

  public FeaturesListAdapter$FeatureHolder_ViewBinding(FeaturesListAdapter.FeatureHolder target,
      View source) {
    this.target = target;

    // Fails with the quoted field name if the row layout lacks this id.
    target.featureTextView = Utils.findRequiredViewAsType(source, R.id.feature_text_view, "field 'featureTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FeaturesListAdapter.FeatureHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.featureTextView = null;
  }
}
