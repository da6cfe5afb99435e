/*
 * Thanks the customer after a survey and optionally shows the kliks earned. A Tripadvisor button
 * is added only for a top score when a link exists. The arguments hold the receiver type, the
 * link, the points and the score. goToTripadvisor passes the stored link to the activity or the
 * target fragment and closes the dialog.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixberio.klikinapp.R;

/**
 * Thanks the customer for the survey: shows the kliks it earned and, after a top score, offers
 * the commerce's Tripadvisor page
 */
public class TripadvisorDialog extends DialogFragment {

    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    /**
     * Compared for exact equality, so a score of 99 offers no Tripadvisor button.
     */
    private static final int TOP_SCORE = 100;

    private static final String ARG_TYPE = "type";
    private static final String ARG_LINK = "tripadvisor.link";
    private static final String ARG_POINTS = "points";
    private static final String ARG_SCORE = "score";

    private int mType;
    /**
     * Read by goToTripadvisor, which runs only when the button was added, and so only with a
     * non-empty link.
     */
    private String mLink;

    public static TripadvisorDialog newInstance(int type, String tripadvisorLink, int points, int score) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_LINK, tripadvisorLink);
        args.putInt(ARG_POINTS, points);
        args.putInt(ARG_SCORE, score);
        TripadvisorDialog fragment = new TripadvisorDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mType = getArguments().getInt(ARG_TYPE);
        mLink = getArguments().getString(ARG_LINK);
        int points = getArguments().getInt(ARG_POINTS);
        int score = getArguments().getInt(ARG_SCORE);

        StringBuilder message = new StringBuilder(getString(R.string.tripadvisor_thanks));
        // Zero or negative points add no line; 30 points append a blank line and the points text
        // after the thanks.
        if (points > 0) {
            message.append("\n\n").append(getString(R.string.tripadvisor_points, points));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.tripadvisor_title)
                .setNegativeButton(R.string.tripadvisor_close, (dialog, which) -> dismiss());

        // The link must be non-null and non-empty and the score must equal TOP_SCORE; otherwise
        // only the close button is shown.
        if (mLink != null && !mLink.isEmpty() && score == TOP_SCORE) {
            message.append("\n\n").append(getString(R.string.tripadvisor_rate_us));
            builder.setPositiveButton(R.string.tripadvisor_go, (dialog, which) -> goToTripadvisor());
        }

        // The message is set last so that the rate-us line appended above is included.
        return builder.setMessage(message.toString()).create();
    }

    private void goToTripadvisor() {
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((TripAdvisorDialogListener) getActivity()).onGoToTripAdvisor(mLink);
        } else {
            ((TripAdvisorDialogListener) getTargetFragment()).onGoToTripAdvisor(mLink);
        }
        // Dismissed after the receiver is notified; the receiver must implement
        // TripAdvisorDialogListener, or the cast throws.
        dismiss();
    }

    public interface TripAdvisorDialogListener {
        void onGoToTripAdvisor(String link);
    }
}
