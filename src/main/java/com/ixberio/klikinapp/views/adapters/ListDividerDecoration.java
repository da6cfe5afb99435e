/*
 * Draws a horizontal divider drawable between the rows of a RecyclerView list. getItemOffsets
 * reserves the divider's height under each row except the adapter's last, and onDraw paints the
 * divider into that gap.
 */
package com.ixberio.klikinapp.views.adapters;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider below every row but the last, inset by the given pixels at each side
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mLeftInset;
    private final int mRightInset;

    public ListDividerDecoration(Drawable divider, int leftInset, int rightInset) {
        mDivider = divider;
        mLeftInset = leftInset;
        mRightInset = rightInset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            // getIntrinsicHeight returns -1 for drawables without a fixed size, so the gap is
            // clamped to zero.
            outRect.set(0, 0, 0, Math.max(mDivider.getIntrinsicHeight(), 0));
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mLeftInset;
        // Example: a width of 1080 with no padding and insets of 16 and 24 gives a divider from x
        // 16 to x 1056.
        int right = parent.getWidth() - parent.getPaddingRight() - mRightInset;
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just past the child's bottom margin, where the reserved gap
            // begins.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + Math.max(mDivider.getIntrinsicHeight(), 0);
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }
}
