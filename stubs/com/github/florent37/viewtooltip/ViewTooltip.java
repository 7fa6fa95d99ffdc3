// Stand-in for com.github.florent37:viewtooltip, which is not served here.
package com.github.florent37.viewtooltip;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Stand-in for com.github.florent37:viewtooltip (not served here): a text bubble in a popup
 * window beside a view, placed by position and align, that hides on a click or after a delay.
 * It draws no arrow; the arrow's size is kept as part of the gap to the view.
 */
public class ViewTooltip {
    public enum ALIGN { START, CENTER, END }

    public enum Position { LEFT, RIGHT, TOP, BOTTOM }

    private final Activity activity;
    private final View view;
    private boolean autoHide;
    private long duration;
    private boolean clickToHide = true;
    private ALIGN align = ALIGN.CENTER;
    private Position position = Position.TOP;
    private String text = "";
    private int textColor = 0xFFFFFFFF;
    private int color = 0xFF1E88E5;
    private int corner;
    private int arrowWidth;
    private int arrowHeight;
    private int distanceWithView;

    private ViewTooltip(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public static ViewTooltip on(Activity activity, View view) {
        return new ViewTooltip(activity, view);
    }

    public ViewTooltip autoHide(boolean autoHide, long duration) {
        this.autoHide = autoHide;
        this.duration = duration;
        return this;
    }

    public ViewTooltip clickToHide(boolean clickToHide) {
        this.clickToHide = clickToHide;
        return this;
    }

    public ViewTooltip align(ALIGN align) {
        this.align = align;
        return this;
    }

    public ViewTooltip position(Position position) {
        this.position = position;
        return this;
    }

    public ViewTooltip text(String text) {
        this.text = text;
        return this;
    }

    public ViewTooltip textColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public ViewTooltip color(int color) {
        this.color = color;
        return this;
    }

    public ViewTooltip corner(int corner) {
        this.corner = corner;
        return this;
    }

    public ViewTooltip arrowWidth(int arrowWidth) {
        this.arrowWidth = arrowWidth;
        return this;
    }

    public ViewTooltip arrowHeight(int arrowHeight) {
        this.arrowHeight = arrowHeight;
        return this;
    }

    public ViewTooltip distanceWithView(int distanceWithView) {
        this.distanceWithView = distanceWithView;
        return this;
    }

    /** Shows the bubble once the view is laid out; without an activity or a view nothing shows. */
    public void show() {
        if (activity == null || view == null || activity.isFinishing()) return;
        view.post(this::showNow);
    }

    private void showNow() {
        int pad = Math.round(8 * activity.getResources().getDisplayMetrics().density);
        TextView bubble = new TextView(activity);
        bubble.setText(text);
        bubble.setTextColor(textColor);
        bubble.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(corner);
        bubble.setBackground(background);
        bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = bubble.getMeasuredWidth();
        int h = bubble.getMeasuredHeight();

        int[] at = new int[2];
        view.getLocationInWindow(at);
        int x;
        int y;
        if (position == Position.LEFT || position == Position.RIGHT) {
            x = position == Position.LEFT ? at[0] - w - distanceWithView - arrowWidth
                    : at[0] + view.getWidth() + distanceWithView + arrowWidth;
            y = align == ALIGN.START ? at[1]
                    : align == ALIGN.END ? at[1] + view.getHeight() - h
                    : at[1] + (view.getHeight() - h) / 2;
        } else {
            y = position == Position.TOP ? at[1] - h - distanceWithView - arrowHeight
                    : at[1] + view.getHeight() + distanceWithView + arrowHeight;
            x = align == ALIGN.START ? at[0]
                    : align == ALIGN.END ? at[0] + view.getWidth() - w
                    : at[0] + (view.getWidth() - w) / 2;
        }

        PopupWindow popup = new PopupWindow(bubble, w, h);
        if (clickToHide) bubble.setOnClickListener(v -> popup.dismiss());
        popup.showAtLocation(view, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
        if (autoHide) view.postDelayed(() -> {
            if (popup.isShowing()) popup.dismiss();
        }, duration);
    }
}
