/*
 * Draws a rounded track with a centred label and arrow, plus a bitmap handle that follows the
 * finger sideways, and tells a registered listener when the drag nears the right end. init reads
 * the XML attributes once. onMeasure derives every size-dependent value (corner radii, text size,
 * drag limits, scaled bitmaps), and onDraw and onTouchEvent then read those values. A gesture is
 * tracked only if it starts in the left square of the view. The ignoreTouchEvents flag then blocks
 * further moves after an unlock or cancel until the finger lifts.
 */
package com.eldelio.passapp.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.eldelio.passapp.R;
import com.eldelio.passapp.utils.Logr;

public class SlideToUnlock extends View {
    private Paint mBackgroundPaint;
    private Paint mTextPaint;
    private Paint mSliderPaint;
    private Paint mSliderStrokePaint;
    private String text = "Unlock  →";
    private int measuredHeight;
    private int measuredWidth;
    private float density;
    Bitmap sliderIcon;
    float sliderRadius;
    /**
     * Left edge of the handle in pixels. It is clamped to [minX, maxX] while dragging, and reset
     * and every measure pass return it to minX.
     */
    float sliderX;
    float minX;
    float maxX;
    Bitmap arrowBitmap;
    int backgroundColor = 0xFF807B7B;
    int textColor = Color.WHITE;
    int sliderColor = 0xAA404040;
    int strokeColor = 0xAA404040;
    private Path mRoundedRectPath;
    private float rx, ry;
    float touchX, touchY;
    /**
     * Fixed in init, so each remeasure recomputes the radius from the new height instead of
     * keeping the first derived value.
     */
    private boolean useDefaultCornerRadiusX;
    private boolean useDefaultCornerRadiusY;
    /**
     * When true, a move above or below the view cancels the slide. Otherwise the vertical position
     * is ignored during moves.
     */
    private boolean cancelOnYExit;
    /**
     * Set to true once a gesture must stop moving the handle: it started outside the handle area,
     * unlock was reached, or the finger left vertically. Only lift or cancel clear it, so each
     * gesture fires at most one unlock.
     */
    private boolean ignoreTouchEvents;

    private OnSlideToUnlockEventListener externalListener;

    /**
     * Both callbacks are called synchronously from onTouchEvent. Canceled fires on a vertical exit
     * or a system cancel, but not on a normal lift.
     */
    public interface OnSlideToUnlockEventListener {
        void onSlideToUnlockDone();

        void onSlideToUnlockCanceled();
    }

    public SlideToUnlock(Context context) {
        super(context);
        init(null, 0);
    }

    public SlideToUnlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SlideToUnlock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Fallback that traces an inset rounded rectangle as four straight edges joined by quadratic
     * curves, each with its control point at the real corner. It fills the path with the
     * background paint, then strokes it with the stroke paint.
     */
    private void drawRoundRect(final Canvas canvas) {
        // Define some parameters.
        final float startX = density * 1;
        final float startY = density * 1;
        final float endX = startX + measuredWidth - density * 2;
        final float endY = startY + measuredHeight - density * 2;

        final float rx = this.rx - density * 2;
        final float ry = this.ry - density * 2;

        // Reset the path.
        mRoundedRectPath.reset();
        // Start in the upper left corner. (top side)
        mRoundedRectPath.moveTo(startX + rx, startY);
        // Upper right corner.
        mRoundedRectPath.lineTo(endX - rx, startY);
        mRoundedRectPath.quadTo(endX, startY, endX, startY + ry); // right side
        // Lower right corner.
        mRoundedRectPath.lineTo(endX, endY - ry);
        mRoundedRectPath.quadTo(endX, endY, endX - rx, endY); // bottom
        // Lower left corner.
        mRoundedRectPath.lineTo(startX + rx, endY);
        mRoundedRectPath.quadTo(startX, endY, startX, endY - ry); // left side
        // Upper left corner.
        mRoundedRectPath.lineTo(startX, startY + ry);
        mRoundedRectPath.quadTo(startX, startY, startX + ry, startY);
        // Draw the path.
        canvas.drawPath(mRoundedRectPath, mBackgroundPaint);
        canvas.drawPath(mRoundedRectPath, mSliderStrokePaint);
    }

    private void init(AttributeSet attrs, int defStyle) {
        density = getResources().getDisplayMetrics().density;
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SlideToUnlock, defStyle, 0);
        String value = a.getString(4);
        text = TextUtils.isEmpty(value) ? text : value;
        // rx still holds its field default of 0 here, so a missing attribute leaves 0 and turns on
        // the height-based default.
        rx = a.getDimension(1, rx);
        useDefaultCornerRadiusX = rx == 0;
        ry = a.getDimension(2, ry);
        useDefaultCornerRadiusY = ry == 0;
        backgroundColor = a.getColor(3, backgroundColor);
        textColor = a.getColor(5, textColor);
        sliderColor = a.getColor(6, sliderColor);
        strokeColor = a.getColor(7, strokeColor);
        cancelOnYExit = a.getBoolean(0, false);
        a.recycle();
        // Create rounded rect path
        mRoundedRectPath = new Path();
        // Set up a default BackgroundPaint object
        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setColor(backgroundColor);
        // Set up a default Slide Stroke  object
        mSliderStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSliderStrokePaint.setStyle(Paint.Style.STROKE);
        mSliderStrokePaint.setColor(strokeColor);
        mSliderStrokePaint.setStrokeWidth(density * 2);
        // Set up a default TextPaint object
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(textColor);
        mTextPaint.setTypeface(Typeface.create("Roboto-Thin", Typeface.NORMAL));
        // Set up a default SliderPaint object
        mSliderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSliderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mSliderPaint.setColor(sliderColor);
        mSliderPaint.setStrokeWidth(density * 2);
        // Set Emboss effect only outside the layout editor
        if (!this.isInEditMode()) {
            // Light comes from above (y of -1), with ambient 0.8, specular 15 and blur radius 1.
            // The same filter is shared by the handle paint and the track stroke.
            final float[] direction = new float[] {0, -1, 0.5f};
            final EmbossMaskFilter mEmbossFilter = new EmbossMaskFilter(direction, 0.8f, 15, 1f);
            mSliderPaint.setMaskFilter(mEmbossFilter);
            mSliderStrokePaint.setMaskFilter(mEmbossFilter);
        }
    }

    /**
     * Returns the handle home before notifying, so the listener sees the reset state.
     */
    private void onCancel() {
        reset();
        if (externalListener != null) {
            externalListener.onSlideToUnlockCanceled();
        }
    }

    /**
     * Leaves the handle where it is; it goes back to minX only on lift or cancel.
     */
    private void onUnlock() {
        if (externalListener != null) {
            externalListener.onSlideToUnlockDone();
        }
    }

    private void reset() {
        sliderX = minX;
        invalidate();
    }

    public OnSlideToUnlockEventListener getExternalListener() {
        return externalListener;
    }

    /**
     * Draws the track fill, then the stroke, the arrow, the label and the handle, so the handle
     * covers the label as it slides. Nothing is drawn until onMeasure has set a non-zero size, and
     * that same pass creates the bitmaps used here.
     */
    @Override
    @SuppressLint("NewApi")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (measuredHeight > 0 && measuredWidth > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //Use RoundRect when Lollipop or up
                canvas.drawRoundRect(density * 1, density * 1, measuredWidth - density * 2, measuredHeight - density * 2, rx - density * 2, ry - density * 2, mBackgroundPaint);
                canvas.drawRoundRect(density * 1, density * 1, measuredWidth - density * 2, measuredHeight - density * 2, rx - density * 2, ry - density * 2, mSliderStrokePaint);
            } else {
                //Use Path when prior to Lollipop
                drawRoundRect(canvas);
            }
            /*  Fetch the x coordinate of
                the left side of text */
            float fetchedX = measuredHeight + (measuredWidth - measuredHeight - mTextPaint.measureText(text)) / 2;
            //Add Arrow to text
            float arrowBitmapY, TextY;
            // fetchedX centres the arrow-plus-text block in the space right of a height-wide
            // square. For width 600, height 100 and text width 200: 100 + (600 - 100 - 200) / 2 =
            // 250. The text starts after the arrow, so the pair sits one arrow-width right of
            // centre.
            arrowBitmapY = measuredHeight / 2f;
            canvas.drawBitmap(arrowBitmap, fetchedX, arrowBitmapY - arrowBitmap.getHeight() / 2, null);
            // Ascent is negative and descent positive, so half their absolute sum moves the
            // baseline down to centre the glyphs. For height 100, ascent -28 and descent 8, the
            // baseline is 50 + 10 = 60.
            TextY = measuredHeight / 2f + Math.abs((mTextPaint.descent() + mTextPaint.ascent())) / 2;
            //Draw Text
            canvas.drawText(text, fetchedX + arrowBitmap.getWidth(), TextY, mTextPaint);
            //Draw the slider
            canvas.drawBitmap(sliderIcon, sliderX, density * 1, null);
        }
    }

    /**
     * Default radii become 0.52 * height and the text size height / 3. The drag range runs from 0
     * to the full width. The handle icon is scaled to a square of height - 2 * density, at least 1
     * px because createScaledBitmap rejects a zero size. sliderX is reset too, so a relayout
     * during a drag snaps the handle back.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.measuredHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        this.measuredWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        if (useDefaultCornerRadiusX) {
            rx = measuredHeight * 0.52f;
        }
        if (useDefaultCornerRadiusY) {
            ry = measuredHeight * 0.52f;
        }
        mTextPaint.setTextSize(measuredHeight / 3f);
        sliderRadius = measuredHeight * 0.45f;
        maxX = minX = 0;
        maxX = measuredWidth - minX;
        sliderX = minX;
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher_48dp);
        sliderIcon = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (measuredHeight - density * 2)), Math.max(1, (int) (measuredHeight - density * 2)), false);
        arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_stores_stroke_right_18dp);
        setMeasuredDimension(this.measuredWidth, this.measuredHeight);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.touchX = e.getX(0);
                this.touchY = e.getY(0);
                Logr.v("onTouchEvent", "ACTION_DOWN eventx " + touchX + ",eventy " + touchY);
                // These squared distances are only logged; the square test below alone decides
                // whether the gesture is tracked.
                Logr.v("onTouchEvent", "ACTION_DOWN squareRadius" + (double) (sliderRadius * sliderRadius));
                Logr.v("onTouchEvent", "ACTION_DOWN squaredXDistance" + (double) ((touchX - minX) * (touchX - minX)));
                Logr.v("onTouchEvent", "ACTION_DOWN squaredYDistance" + (double) ((touchY - (measuredHeight / 2)) * (touchY - (measuredHeight / 2))));
                // The gesture counts only if it starts in the top-left height-by-height square,
                // where the handle rests. With height 100, a down at x 150 sets the flag and every
                // move is ignored until lift.
                if (touchY > measuredHeight || touchX > measuredHeight) {
                    ignoreTouchEvents = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (ignoreTouchEvents) {
                    break;
                }
                touchX = e.getX(0);
                if (cancelOnYExit) {
                    touchY = e.getY(0);
                    if (touchY < 0 || touchY > measuredHeight) {
                        ignoreTouchEvents = true;
                        onCancel();
                        break;
                    }
                }
                // The handle's left edge jumps to the clamped finger x; the offset where the
                // handle was grabbed is not kept.
                sliderX = touchX > maxX ? maxX : (touchX < minX ? minX : touchX);
                // Unlocks once the finger is within one height of the right end. For width 600 and
                // height 100 that means x >= 500. The flag then stops repeated callbacks on later
                // moves.
                if (touchX >= maxX - measuredHeight) {
                    ignoreTouchEvents = true;
                    onUnlock();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Only ACTION_UP and ACTION_CANCEL clear the ignore flag; lifting returns the
                // handle but sends no cancel callback.
                ignoreTouchEvents = false;
                reset();
                break;
            case MotionEvent.ACTION_CANCEL:
                ignoreTouchEvents = false;
                // Unlike a lift, a system cancel both resets the handle and notifies the listener.
                onCancel();
                break;
            default:
                return super.onTouchEvent(e);
        }
        return true;
    }

    public void setExternalListener(OnSlideToUnlockEventListener externalListener) {
        this.externalListener = externalListener;
    }
}
