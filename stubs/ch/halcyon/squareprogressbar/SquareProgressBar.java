// Stand-in for ch.halcyon:squareprogressbar, which is not served here.
package ch.halcyon.squareprogressbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for ch.halcyon:squareprogressbar (not served here): an image inside a square frame
 * whose outline is drawn for the share of the perimeter that the progress (0-100) gives.
 * The progress may be set from any thread.
 */
public class SquareProgressBar extends FrameLayout {
    private final ImageView imageView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outline = new Path();
    private final Path segment = new Path();
    private volatile double progress;
    private boolean roundedCorners;
    private float cornerRadius;

    public SquareProgressBar(Context context) {
        this(context, null);
    }

    public SquareProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GREEN);
        setWidth(10);
    }

    public void setProgress(double progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        postInvalidate();
    }

    public void setProgress(int progress) {
        setProgress((double) progress);
    }

    public double getProgress() {
        return progress;
    }

    /** The frame's stroke width in dp; the image sits inside it. */
    public void setWidth(int widthDp) {
        int px = Math.round(widthDp * getResources().getDisplayMetrics().density);
        paint.setStrokeWidth(px);
        setPadding(px, px, px, px);
        invalidate();
    }

    public void setRoundedCorners(boolean roundedCorners, float radius) {
        this.roundedCorners = roundedCorners;
        this.cornerRadius = radius;
        invalidate();
    }

    public void setColorRGB(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setImage(int resId) {
        imageView.setImageResource(resId);
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float half = paint.getStrokeWidth() / 2;
        RectF box = new RectF(half, half, getWidth() - half, getHeight() - half);
        float radius = roundedCorners ? cornerRadius : 0;
        outline.reset();
        outline.addRoundRect(box, radius, radius, Path.Direction.CW);
        PathMeasure measure = new PathMeasure(outline, false);
        segment.reset();
        measure.getSegment(0, (float) (measure.getLength() * progress / 100), segment, true);
        canvas.drawPath(segment, paint);
    }
}
