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
 * Asks for the table number of an on-site order. When the table is mandatory the dialog cannot
 * be skipped and an empty value is refused.
 */
public class TableInputDialog extends DialogFragment {

    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    private static final String ARG_TYPE = "type";
    private static final String ARG_MANDATORY = "mandatory";

    private int mType;
    private boolean mMandatory;
    private EditText mTableEditText;

    public interface TableValueListener {
        void onInputTable(String orderType, String table);
    }

    public static TableInputDialog newInstance(int type, boolean mandatory) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putBoolean(ARG_MANDATORY, mandatory);
        TableInputDialog fragment = new TableInputDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mType = getArguments().getInt(ARG_TYPE);
        mMandatory = getArguments().getBoolean(ARG_MANDATORY);

        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_order_input, null);
        mTableEditText = view.findViewById(R.id.order_input_edit_text);
        mTableEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mTableEditText.setHint(R.string.order_table_dialog_hint);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.order_table_dialog_title)
                .setView(view)
                .setPositiveButton(R.string.accept, null);
        if (!mMandatory) {
            builder.setNegativeButton(R.string.order_dialog_skip, (dialog, which) -> sendTable(""));
        }
        setCancelable(!mMandatory);
        AlertDialog dialog = builder.create();
        // The positive button is wired after show so that an empty mandatory table keeps the
        // dialog open with an error.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String table = mTableEditText.getText().toString().trim();
            if (mMandatory && table.isEmpty()) {
                mTableEditText.setError(getString(R.string.error_empty_field));
            } else {
                sendTable(table);
                dismiss();
            }
        }));
        return dialog;
    }

    /**
     * The order type is left null: the table dialog is shown for the type the presenter is
     * already handling.
     */
    private void sendTable(String table) {
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((TableValueListener) getActivity()).onInputTable(null, table);
        } else {
            ((TableValueListener) getTargetFragment()).onInputTable(null, table);
        }
    }
}
