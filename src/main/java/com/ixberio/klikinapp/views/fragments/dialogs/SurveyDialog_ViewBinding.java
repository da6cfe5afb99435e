/*
 * Binds a SurveyDialog to its layout. The constructor finds three text views and three score
 * buttons in the source view and assigns them to the dialog's fields. It also gives each button a
 * click listener that calls the dialog's high, medium or low score method. unbind clears those
 * fields and listeners, and a second call throws IllegalStateException.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class SurveyDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private SurveyDialog target;

  private View viewHighButton;

  private View viewMediumButton;

  private View viewLowButton;

  public SurveyDialog_ViewBinding(final SurveyDialog target, View source) {
    this.target = target;

    View view;
    // Throws if source lacks this id or the view is not a TextView; the quoted text names the
    // field in that error.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.survey_title_text_view, "field 'mTitleTextView'", TextView.class);
    target.mScoreTextView = Utils.findRequiredViewAsType(source, R.id.score_text_view, "field 'mScoreTextView'", TextView.class);
    target.mCommentsEditText = Utils.findRequiredViewAsType(source, R.id.survey_comments_edit_text, "field 'mCommentsEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.high_button, "field 'mHighButton' and method 'setHighScore'");
    target.mHighButton = Utils.castView(view, R.id.high_button, "field 'mHighButton'", ImageButton.class);
    // Kept here so unbind can still remove the listener after the dialog's field is nulled.
    viewHighButton = view;
    // The debouncing listener ignores further clicks while one is pending, so quick double taps
    // call setHighScore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setHighScore();
      }
    });
    view = Utils.findRequiredView(source, R.id.medium_button, "field 'mMediumButton' and method 'setMediumScore'");
    target.mMediumButton = Utils.castView(view, R.id.medium_button, "field 'mMediumButton'", ImageButton.class);
    viewMediumButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setMediumScore();
      }
    });
    view = Utils.findRequiredView(source, R.id.low_button, "field 'mLowButton' and method 'setLowScore'");
    target.mLowButton = Utils.castView(view, R.id.low_button, "field 'mLowButton'", ImageButton.class);
    viewLowButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setLowScore();
      }
    });
  }

  @Override
  public void unbind() {
    SurveyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeat call fails at the check above.
    this.target = null;

    target.mTitleTextView = null;
    target.mScoreTextView = null;
    target.mCommentsEditText = null;
    target.mHighButton = null;
    target.mMediumButton = null;
    target.mLowButton = null;

    // Removing the listeners stops the views from keeping the dialog reachable.
    viewHighButton.setOnClickListener(null);
    viewHighButton = null;
    viewMediumButton.setOnClickListener(null);
    viewMediumButton = null;
    viewLowButton.setOnClickListener(null);
    viewLowButton = null;
  }
}
