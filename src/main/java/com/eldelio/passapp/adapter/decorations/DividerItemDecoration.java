/*
 * Draws a divider drawable between the items of a RecyclerView, in one of two orientations checked
 * at construction. getItemOffsets reserves a gap after each item. For vertical lists the gap is
 * the divider's intrinsic height below the item; for horizontal lists it is the divider's
 * intrinsic width to its right. onDraw then paints the divider into that gap for every child
 * currently attached to the RecyclerView.
 */
package com.eldelio.passapp.adapter.decorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldelio.passapp.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;
    /**
     * Holds a drawable resource id, not theme attributes; the constructor loads index 0 with
     * ContextCompat.getDrawable.
     */
    private static final int[] ATTRS = new int[]{
            R.drawable.divider_vertical_space
    };
    private int mOrientation;
    private Drawable mDivider;

    public DividerItemDecoration(Context context, int orientation) {
        mDivider = ContextCompat.getDrawable(context, ATTRS[0]);
        // Runs after the drawable is loaded, so an invalid orientation throws from the
        // constructor.
        setOrientation(orientation);
    }

    /**
     * Spans the parent's height inside its vertical padding and starts each divider just past the
     * child's right margin. Example: right 300, rightMargin 4 and intrinsic width 2 give x from
     * 304 to 306.
     */
    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            int left = child.getRight() + params.rightMargin;
            int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }

    /**
     * Spans the parent's width inside its horizontal padding and places each divider just below
     * the child's bottom margin. Example: bottom 200, bottomMargin 8 and intrinsic height 2 give y
     * from 208 to 210.
     */
    public void drawVertical(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }

    /**
     * The offset size must match what drawVertical and drawHorizontal paint, or dividers overlap
     * the items or leave empty space.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST)
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        else
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST)
            drawVertical(c, parent);
        else
            drawHorizontal(c, parent);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    /**
     * Accepts only HORIZONTAL_LIST (0) or VERTICAL_LIST (1); any other value throws
     * IllegalArgumentException and leaves the current orientation unchanged.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }
}
