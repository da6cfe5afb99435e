/*
 * Binds TutorialFragment's header, subtext, image and button fields to its layout and sends button
 * clicks to closeTutorial through a debounced listener. unbind clears those fields and the
 * listener, and it throws if called a second time.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class TutorialFragment_ViewBinding implements Unbinder {
  private TutorialFragment target;

  /**
   * Held so unbind can detach the listener from the same view it was set on.
   */
  private View buttonClickView;

  public TutorialFragment_ViewBinding(final TutorialFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeaderTextView'", TextView.class);
    target.mSubTextView = Utils.findRequiredViewAsType(source, R.id.subtext, "field 'mSubTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    // A missing id or the wrong view type makes construction fail with a message naming the field.
    view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'closeTutorial'");
    target.mButton = Utils.castView(view, R.id.button, "field 'mButton'", Button.class);
    buttonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeTutorial();
      }
    });
  }

  @Override
  public void unbind() {
    TutorialFragment target = this.target;
    // A repeated unbind call fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTextView = null;
    target.mSubTextView = null;
    target.mImageView = null;
    target.mButton = null;

    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
  }
}
