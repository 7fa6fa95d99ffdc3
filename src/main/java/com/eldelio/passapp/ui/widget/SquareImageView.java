/*
 * Lets ImageView measure normally, then replaces only the height, so the width rules from the
 * layout parameters and drawable still apply.
 */
package com.eldelio.passapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that is Square dimension. Its height is set equal to its measured width.
 */
public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // super must run first because getMeasuredWidth reads the value it stores. The height it
        // computed is dropped, so a 300x120 result becomes 300x300.
        super.onMeasure(widthSpec, heightSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
