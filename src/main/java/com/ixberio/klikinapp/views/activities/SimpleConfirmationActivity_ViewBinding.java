/*
 * Looks up the title, subtitle and separator views of the simple confirmation layout and stores
 * them in the activity's fields, then makes the close button call close(). unbind undoes both and
 * throws if it is called a second time.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class SimpleConfirmationActivity_ViewBinding implements Unbinder {
  private SimpleConfirmationActivity target;

  /**
   * Kept only so unbind can remove the close button's listener.
   */
  private View view2131362062;

  public SimpleConfirmationActivity_ViewBinding(SimpleConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SimpleConfirmationActivity_ViewBinding(final SimpleConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mConfirmationTitleTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_title_text_view, "field 'mConfirmationTitleTextView'", TextView.class);
    target.mConfirmationSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_subtitle_text_view, "field 'mConfirmationSubtitleTextView'", TextView.class);
    // A plain View lookup, since only the separator's visibility is changed.
    target.mSeparatorView = Utils.findRequiredView(source, R.id.separator, "field 'mSeparatorView'");
    view = Utils.findRequiredView(source, R.id.close_button, "method 'close'");
    view2131362062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    SimpleConfirmationActivity target = this.target;
    // A null target means the bindings were already cleared, so the second call fails here before
    // touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmationTitleTextView = null;
    target.mConfirmationSubtitleTextView = null;
    target.mSeparatorView = null;

    view2131362062.setOnClickListener(null);
    view2131362062 = null;
  }
}
