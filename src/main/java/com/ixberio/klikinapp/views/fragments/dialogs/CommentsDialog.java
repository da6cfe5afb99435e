/*
 * Collects a free-text comment: onCreateDialog builds a multi-line text field in the shared order
 * input layout, and the positive button passes the trimmed text to sendComment, which delivers it
 * to the activity or the target fragment according to the type argument.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixberio.klikinapp.R;

/**
 * Free text comments for a product (e.g. "sin cebolla").
 */
public class CommentsDialog extends DialogFragment {

    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    private static final String ARG_TYPE = "type";

    private int mType;

    public interface InputCommentListener {
        void onInputComment(String comment);
    }

    public static CommentsDialog newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        CommentsDialog fragment = new CommentsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mType = getArguments().getInt(ARG_TYPE);

        // No parent is given since the AlertDialog holds the view.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_order_input, null);
        EditText commentsEditText = view.findViewById(R.id.order_input_edit_text);
        commentsEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        commentsEditText.setHint(R.string.order_comments_dialog_hint);

        // Unlike BillDialog, the positive button keeps the builder's listener, so the dialog
        // closes on every accept and an empty comment is sent as an empty string.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.order_comments_dialog_title)
                .setView(view)
                .setPositiveButton(R.string.accept,
                        (dialog, which) -> sendComment(commentsEditText.getText().toString().trim()))
                .setNegativeButton(R.string.delivery_cancel, null)
                .create();
    }

    private void sendComment(String comment) {
        // Any type other than 0 goes to the target fragment; a host that does not implement
        // InputCommentListener makes the cast throw.
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((InputCommentListener) getActivity()).onInputComment(comment);
        } else {
            ((InputCommentListener) getTargetFragment()).onInputComment(comment);
        }
    }
}
