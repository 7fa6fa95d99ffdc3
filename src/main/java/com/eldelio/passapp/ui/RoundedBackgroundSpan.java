/*
 * Draws a span's text over a rounded background rectangle exactly as wide as the text. The
 * background is always the platform darker_gray, and the color resource passed to the constructor
 * colors the text. getSize reports the rounded measured width and leaves the font metrics
 * untouched, so the line height stays as it is.
 */
package com.eldelio.passapp.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class RoundedBackgroundSpan extends ReplacementSpan {
    private static int CORNER_RADIUS = 8;
    private int backgroundColor = 0;
    private int textColor = 0;

    public RoundedBackgroundSpan(@ColorRes int bg, Context context) {
        super();
        this.backgroundColor = ContextCompat.getColor(context, android.R.color.darker_gray);
        this.textColor = ContextCompat.getColor(context, bg);
    }

    private float measureText(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        // The rectangle covers the full line height from top to bottom with 8-pixel corners, and
        // the text is then drawn over it at baseline y.
        RectF rect = new RectF(x, top, x + measureText(paint, text, start, end), bottom);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, paint);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawText(text, start, end, x, y, paint);
    }
}
