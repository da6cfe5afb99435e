package com.ixberio.klikinapp.views.holders;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixberio.klikinapp.R;

/**
 * One reward that can be paid with kliks. A reward that is not checked is enabled only while the
 * remaining kliks cover its cost.
 */
public class RewardCheckListItemViewHolder {

    private final CheckBox mCheckBox;
    private final View mView;
    private final long mKliks;

    public RewardCheckListItemViewHolder(Context context, View view, String title, long kliks) {
        mView = view;
        mKliks = kliks;
        mCheckBox = view.findViewById(R.id.reward_check_box);
        TextView kliksTextView = view.findViewById(R.id.reward_kliks_text_view);
        mCheckBox.setText(title);
        kliksTextView.setText(context.getString(R.string.details_kliks, kliks));
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        mCheckBox.setOnCheckedChangeListener(listener);
    }

    public void checkCost(long remainingKliks) {
        boolean enabled = mCheckBox.isChecked() || mKliks <= remainingKliks;
        mCheckBox.setEnabled(enabled);
        mView.setAlpha(enabled ? 1f : 0.5f);
    }
}
