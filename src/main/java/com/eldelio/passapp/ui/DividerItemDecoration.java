/*
 * Draws a horizontal divider under each visible child of a RecyclerView, stretched between the
 * parent's left and right padding. The drawable comes from the theme's listDivider attribute or
 * from a given drawable resource, and onDraw places one copy per child at the drawable's intrinsic
 * height.
 */
package com.eldelio.passapp.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration  {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;

    /**
     * Default divider will be used
     */
    public DividerItemDecoration(Context context) {

            // Reads the theme's listDivider into the one-entry attribute array; index 0 below is
            // that single entry.
            final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
            divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // The divider starts just past the child's bottom margin: a child with bottom 100
                // and bottomMargin 8 gets a divider from y 108 down to 108 plus the drawable's
                // intrinsic height.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(parent.getPaddingLeft(), top, right, bottom);
                divider.draw(canvas);
            }

    }

    public DividerItemDecoration(Context context, int resId) {
        divider = ContextCompat.getDrawable(context, resId);

    }
}
