/*
 * Validates a typed bill amount before reporting it: the layout is inflated and bound in
 * onCreateDialog, onStart replaces the positive button's handler with sendBill, and sendBill
 * parses the amount, shows an error on a bad value or calls the chosen listener and then
 * dismisses.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

/**
 * Asks for the amount of a bill and an optional comment. The result goes to the host activity
 * (type 0) or to the target fragment (type 1) through BillInputListener.
 */
public class BillDialog extends DialogFragment {

    /**
     * Values for ARG_TYPE; sendBill treats any value other than 0 as the fragment case.
     */
    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    private static final String ARG_TYPE = "type";

    @BindView(R.id.bill_amount_edit_text)
    EditText mAmountEditText;

    @BindView(R.id.bill_comment_edit_text)
    EditText mCommentEditText;

    private int mType;

    public static BillDialog newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        BillDialog fragment = new BillDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mType = getArguments().getInt(ARG_TYPE);

        // No parent is given because the AlertDialog supplies the container for the view.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bill, null);
        ButterKnife.bind(this, view);

        // Both buttons start with null listeners; the positive one gets its own handler in
        // onStart.
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.bill_dialog_title)
                .setView(view)
                .setPositiveButton(R.string.bill_dialog_accept, null)
                .setNegativeButton(R.string.bill_dialog_cancel, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The positive button only closes the dialog when the amount is valid
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            // The button only exists once the dialog is shown, which super.onStart does; a handler
            // set this way does not close the dialog by itself.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> sendBill());
        }
    }

    void sendBill() {
        // For example "12,50" gives 12.5, while empty or unreadable text gives 0 and fails the
        // check below.
        float price = parseAmount(mAmountEditText.getText().toString());
        if (price <= 0) {
            mAmountEditText.setError(getString(R.string.bill_dialog_amount_error));
            return;
        }
        // Trimmed; an empty comment is passed as an empty string.
        String comment = mCommentEditText.getText().toString().trim();
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((BillInputListener) getActivity()).onBillInput(price, comment);
        } else {
            ((BillInputListener) getTargetFragment()).onBillInput(price, comment);
        }
        dismiss();
    }

    /**
     * The comma is turned into a dot so both decimal marks parse; "1,000.5" becomes "1.000.5" and
     * so yields 0.
     */
    private static float parseAmount(String text) {
        try {
            return Float.parseFloat(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public interface BillInputListener {
        void onBillInput(float price, String comment);
    }
}
