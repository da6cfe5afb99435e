/*
 * Shows a survey dialog that can't be cancelled, asking the user to rate a commerce, named in the
 * title, on three levels and to add optional comments. Taps on the three image buttons, wired
 * through ButterKnife @OnClick, set mScore to 10, 50 or 100 and highlight the chosen button by
 * opacity. Submit passes the score and comment text to a SubmitSurveyListener, which is the
 * activity or the target fragment depending on the type argument. With no score chosen, submit
 * behaves like skip, and both paths dismiss the dialog.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.R;

public class SurveyDialog extends DialogFragment {

    /**
     * With ACTIVITY, the listener calls go to the hosting activity; with any other value they go
     * to the target fragment.
     */
    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    private static final String ARG_TYPE = "type";
    private static final String ARG_NAME = "commerce.name";

    @BindView(R.id.low_button)
    ImageButton mLowButton;

    @BindView(R.id.medium_button)
    ImageButton mMediumButton;

    @BindView(R.id.high_button)
    ImageButton mHighButton;

    @BindView(R.id.score_text_view)
    TextView mScoreTextView;

    @BindView(R.id.survey_title_text_view)
    TextView mTitleTextView;

    @BindView(R.id.survey_comments_edit_text)
    EditText mCommentsEditText;

    /**
     * Zero means no level has been tapped yet; the click handlers only ever set 10, 50 or 100.
     */
    private int mScore;
    private int mType;

    public static SurveyDialog newInstance(int type, String commerceName) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_NAME, commerceName);
        SurveyDialog fragment = new SurveyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the arguments
        mType = getArguments().getInt(ARG_TYPE);
        // The name is inserted into the survey_title format with String.format, and the result is
        // rendered through Html.fromHtml, so markup in that string resource is displayed as
        // formatting.
        String commerceName = getArguments().getString(ARG_NAME);

        // Init the layout
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_survey, null);
        ButterKnife.bind(this, view);

        // Create the dialog
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
            .setCancelable(false)
            .setPositiveButton(R.string.survey_submit, (dialogInterface, which) -> submit())
            .setNegativeButton(R.string.survey_skip, (dialogInterface, which) -> skip())
            .setView(view)
            .create();

        // Set the title
        mTitleTextView.setText(Html.fromHtml(String.format(getString(R.string.survey_title), commerceName)));

        return dialog;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.high_button)
    void setHighScore() {
        // The chosen button gets full opacity and the other two are dimmed to 0.4. The same
        // pattern is repeated in all three handlers, so the last tap decides both the score and
        // the highlight.
        mScore = 100;
        mHighButton.setAlpha(1f);
        mMediumButton.setAlpha(0.4f);
        mLowButton.setAlpha(0.4f);
        mScoreTextView.setText(R.string.survey_score_high);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.medium_button)
    void setMediumScore() {
        mScore = 50;
        mHighButton.setAlpha(0.4f);
        mMediumButton.setAlpha(1f);
        mLowButton.setAlpha(0.4f);
        mScoreTextView.setText(R.string.survey_score_medium);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.low_button)
    void setLowScore() {
        mScore = 10;
        mHighButton.setAlpha(0.4f);
        mMediumButton.setAlpha(0.4f);
        mLowButton.setAlpha(1f);
        mScoreTextView.setText(R.string.survey_score_low);
    }

    private void submit() {
        // A zero score means no button was tapped. Submitting then reports a skip, and any typed
        // comment is discarded.
        if (mScore == 0) {
            skip();
        } else {
            String comments = mCommentsEditText.getText().toString();
            if (mType == PARENT_TYPE_ACTIVITY) {
                ((SubmitSurveyListener) getActivity()).onSubmit(mScore, comments);
            } else {
                ((SubmitSurveyListener) getTargetFragment()).onSubmit(mScore, comments);
            }
            // The dialog is dismissed only after the listener has been called.
            dismiss();
        }
    }

    /**
     * Reports the skip to the same receiver that submit would use, then closes the dialog.
     */
    private void skip() {
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((SubmitSurveyListener) getActivity()).onSkip();
        } else {
            ((SubmitSurveyListener) getTargetFragment()).onSkip();
        }
        dismiss();
    }

    public interface SubmitSurveyListener {
        void onSubmit(int score, String comments);
        void onSkip();
    }

}
