/*
 * Builds its three child views in code and keeps the value and its bounds as plain ints. The
 * buttons and increment/decrement all go through changeValue, which ignores steps outside the
 * bounds and otherwise calls the listener with the old and new values. The setters clamp and
 * redraw without calling the listener. updateView disables each button once the value reaches that
 * button's bound.
 */
package com.ixberio.klikinapp.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Horizontal "- value +" picker. The buttons change the value within [min, max] and tell the
 * listener; setValue does not.
 */
public class NumberPicker extends LinearLayout {

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldValue, int newValue);
    }

    private int mValue = 0;
    private int mMinValue = 0;
    /**
     * With the defaults the value starts at 0 and has no practical upper limit.
     */
    private int mMaxValue = Integer.MAX_VALUE;
    private OnValueChangeListener mListener;

    private Button mDecrementButton;
    private Button mIncrementButton;
    private TextView mValueTextView;

    public NumberPicker(Context context) {
        super(context);
        init(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The views are created and added before updateView, which writes to all three of them.
     */
    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mDecrementButton = new Button(context);
        mDecrementButton.setText("-");
        mValueTextView = new TextView(context);
        mValueTextView.setGravity(Gravity.CENTER);
        mValueTextView.setMinEms(2);
        mIncrementButton = new Button(context);
        mIncrementButton.setText("+");

        addView(mDecrementButton);
        addView(mValueTextView);
        addView(mIncrementButton);

        // The lambdas read mValue when clicked, not when created, so they always step from the
        // current value.
        mDecrementButton.setOnClickListener(v -> changeValue(mValue - 1));
        mIncrementButton.setOnClickListener(v -> changeValue(mValue + 1));
        updateView();
    }

    private void changeValue(int value) {
        // A step outside the bounds returns early and skips both the redraw and the listener. For
        // example, at min 0 and value 0, a tap on - tries -1 and is ignored.
        if (value < mMinValue || value > mMaxValue) {
            return;
        }
        // The old value is saved so that the listener receives both values.
        int oldValue = mValue;
        mValue = value;
        updateView();
        if (mListener != null) {
            mListener.onValueChange(this, oldValue, mValue);
        }
    }

    private void updateView() {
        mValueTextView.setText(String.valueOf(mValue));
        // A disabled button cannot be tapped, so in normal use changeValue is only asked for
        // values inside the bounds.
        mDecrementButton.setEnabled(mValue > mMinValue);
        mIncrementButton.setEnabled(mValue < mMaxValue);
    }

    public int getValue() {
        return mValue;
    }

    public void setValue(int value) {
        // Clamps into the bounds. For example, with min 1 and max 10, 15 becomes 10 and -3 becomes
        // 1. If min is above max, the result is min.
        mValue = Math.max(mMinValue, Math.min(mMaxValue, value));
        updateView();
    }

    public int getMinValue() {
        return mMinValue;
    }

    /**
     * Raising the minimum above the value moves the value up without telling the listener; the
     * maximum is left as it is.
     */
    public void setMinValue(int minValue) {
        mMinValue = minValue;
        if (mValue < minValue) {
            mValue = minValue;
        }
        updateView();
    }

    public int getMaxValue() {
        return mMaxValue;
    }

    /**
     * Lowering the maximum below the value moves the value down, also without telling the
     * listener.
     */
    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        if (mValue > maxValue) {
            mValue = maxValue;
        }
        updateView();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    /**
     * Unlike setValue, this goes through changeValue, so it respects the bounds and calls the
     * listener.
     */
    public void increment() {
        changeValue(mValue + 1);
    }

    public void decrement() {
        changeValue(mValue - 1);
    }
}
