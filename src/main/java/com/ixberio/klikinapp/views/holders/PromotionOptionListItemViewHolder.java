package com.ixberio.klikinapp.views.holders;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixberio.klikinapp.R;

/**
 * One promotion row (title, description and an optional minimum amount) inside a RadioGroup. The
 * rows are not direct RadioButtons of the group, so the holder keeps a single row checked itself;
 * tapping the checked row again unchecks it.
 */
public class PromotionOptionListItemViewHolder {

    private final RadioButton mRadioButton;
    private final RadioGroup mRadioGroup;
    private final View mView;
    private CompoundButton.OnCheckedChangeListener mListener;
    private boolean mJustChecked;

    public PromotionOptionListItemViewHolder(View view, RadioGroup radioGroup, String title,
                                             String description, String minAmountText) {
        mView = view;
        mRadioGroup = radioGroup;
        mRadioButton = view.findViewById(R.id.promotion_option_radio_button);
        TextView descriptionTextView = view.findViewById(R.id.promotion_option_description_text_view);
        TextView minAmountTextView = view.findViewById(R.id.promotion_option_min_amount_text_view);

        mRadioButton.setText(title);
        descriptionTextView.setText(description);
        if (minAmountText != null) {
            minAmountTextView.setVisibility(View.VISIBLE);
            minAmountTextView.setText(minAmountText);
        } else {
            minAmountTextView.setVisibility(View.GONE);
        }

        // Checking a row unchecks the other rows of the group. RadioButton's own click only
        // checks, so a click that changed nothing (the row was already checked) unchecks it.
        mRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mJustChecked = true;
                uncheckOthers();
            }
            if (mListener != null) {
                mListener.onCheckedChanged(buttonView, isChecked);
            }
        });
        mRadioButton.setOnClickListener(v -> {
            if (mJustChecked) {
                mJustChecked = false;
            } else {
                mRadioButton.setChecked(false);
            }
        });
        mView.setOnClickListener(v -> {
            if (mRadioButton.isEnabled()) {
                mRadioButton.performClick();
            }
        });
    }

    private void uncheckOthers() {
        for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
            View other = mRadioGroup.getChildAt(i).findViewById(R.id.promotion_option_radio_button);
            if (other != null && other != mRadioButton && ((RadioButton) other).isChecked()) {
                ((RadioButton) other).setChecked(false);
            }
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public void disable() {
        if (mRadioButton.isChecked()) {
            mRadioButton.setChecked(false);
        }
        mRadioButton.setEnabled(false);
        mView.setAlpha(0.5f);
    }

    public void enable() {
        mRadioButton.setEnabled(true);
        mView.setAlpha(1f);
    }
}
