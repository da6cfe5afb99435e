/*
 * Asks for the order name and stays open until it is non-blank: onCreateDialog builds a
 * capitalised text field and, once the dialog is shown, replaces the positive button's handler
 * with a check that either flags the field or sends the name and dismisses.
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
 * Asks for the name the order is placed under. An empty name is refused.
 */
public class NameInputDialog extends DialogFragment {

    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    private static final String ARG_TYPE = "type";

    private int mType;
    /**
     * Kept as a field so the button handler reads the text at click time.
     */
    private EditText mNameEditText;

    public interface NameValueListener {
        void onInputName(String orderType, String name);
    }

    public static NameInputDialog newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        NameInputDialog fragment = new NameInputDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mType = getArguments().getInt(ARG_TYPE);

        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_order_input, null);
        mNameEditText = view.findViewById(R.id.order_input_edit_text);
        mNameEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        mNameEditText.setHint(R.string.order_name_dialog_hint);

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.order_name_dialog_title)
                .setView(view)
                .setPositiveButton(R.string.accept, null)
                .setNegativeButton(R.string.delivery_cancel, null)
                .create();
        // The button exists only after show, hence the OnShowListener; a handler set this way
        // keeps the dialog open when the name is rejected.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String name = mNameEditText.getText().toString().trim();
            // The text is trimmed first, so a name of only spaces counts as empty.
            if (name.isEmpty()) {
                mNameEditText.setError(getString(R.string.error_empty_field));
            } else {
                sendName(name);
                // Dismissed only after the listener has been called.
                dismiss();
            }
        }));
        return dialog;
    }

    /**
     * The order type is left null: the name dialog is shown for the type the presenter is already
     * handling.
     */
    private void sendName(String name) {
        // Any type other than 0 sends to the target fragment; the cast throws if the host lacks
        // NameValueListener.
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((NameValueListener) getActivity()).onInputName(null, name);
        } else {
            ((NameValueListener) getTargetFragment()).onInputName(null, name);
        }
    }
}
