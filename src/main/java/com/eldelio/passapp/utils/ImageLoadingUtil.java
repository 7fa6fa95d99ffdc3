/*
 * Builds and starts Picasso image requests, and supplies bitmap transformations that crop, round,
 * scale or sample loaded images. displayImage builds its request through getPicassoRequest and
 * starts it straight away. loadImage takes a prepared RequestCreator and picks a network policy
 * from the current connection. Each Transformation class is passed to RequestCreator.transform and
 * returns a key that Picasso uses to tell cached results apart. Every transformation except the
 * average-colour sampler draws into a new bitmap and recycles the source; the sampler returns its
 * input unchanged and stores a colour on the view instead.
 */
package com.eldelio.passapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.belvelor.BootstrapApp;
import com.eldelio.passapp.App;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.lang.ref.WeakReference;

public class ImageLoadingUtil {

    /**
     * Shared instance handed out by getCircularTransformation; it stays null until that method is
     * first called.
     */
    private static CircularTransformation sCircularTransformation;

    /**
     * Method to display an imageUrl on an {@link ImageView}.
     * If you want to apply circular transformation use the flag.
     *
     * @param context  context
     * @param imageUrl url of image to display
     * @param view     image view to place the image
     * @param circular flag to enable circular transformation
     */
    public static void displayImage(Context context, String imageUrl, ImageView view, boolean circular) {
        Picasso picasso = Picasso.with(context);
        // resize is passed as false, so this path always uses fit() and sizes the image from the
        // view's laid-out bounds.
        RequestCreator request = getPicassoRequest(picasso, imageUrl, view, false, circular);
        // into() is called without a callback, so the outcome of the load is not reported back to
        // the caller.
        request.into(view);
    }

    /**
     * Creates one CircularTransformation on the first call and returns that same object on every
     * later call; getPicassoRequest does not use it and builds its own instance.
     */
    public static CircularTransformation getCircularTransformation() {
        if (sCircularTransformation == null) {
            sCircularTransformation = new CircularTransformation();
        }
        return sCircularTransformation;
    }

    /**
     * The request decodes to RGB_565, which takes two bytes per pixel instead of the four of
     * ARGB_8888 and has no alpha channel. The request is returned without being started, so the
     * caller can add options and then call into() or pass it to loadImage.
     */
    public static RequestCreator getPicassoRequest(Picasso picasso, String imageUrl, ImageView view, boolean resize, boolean circular) {
        RequestCreator request = picasso
                .load(imageUrl)
                .config(Bitmap.Config.RGB_565);
        // A fixed resize needs a measured view, and a view that has not been laid out yet reports
        // 0x0; that case falls through to fit(), which lets Picasso wait for layout before sizing.
        // Example: a measured 120x80 view with resize true decodes to exactly 120x80, with
        // centerCrop trimming the overflow.
        if (view.getHeight() > 0 && view.getWidth() > 0 && resize) {
            request.resize(view.getWidth(), view.getHeight()).centerCrop();
        } else {
            request.fit();
        }
        if (circular) {
            // Each circular request gets a new transformation object, but its key is always
            // "circular", so cached circular results are shared across those objects.
            request.transform(new CircularTransformation());
        }
        return request;
    }

    /**
     * With a connection the request runs normally. Without one, NetworkPolicy.OFFLINE limits
     * Picasso to its cache, so an image that was never fetched before fails to show. Both
     * callbacks only log the outcome.
     */
    public static void loadImage(RequestCreator request, ImageView view) {
        if (App.haveNetworkConnection(BootstrapApp.applicationContext)) {
            request.into(view, new Callback() {
                @Override
                public void onSuccess() {
                    Logr.v("ImageLoadingUtil", "try loading online success");
                }

                @Override
                public void onError() {
                    Logr.v("ImageLoadingUtil", "try loading online failed");
                }
            });
        } else {
            // OFFLINE makes Picasso skip the network entirely; a URL with no cached response ends
            // in onError.
            request.networkPolicy(NetworkPolicy.OFFLINE)
                    .into(view, new Callback() {
                        @Override
                        public void onSuccess() {
                            Logr.v("ImageLoadingUtil", "try loading offline success");
                        }

                        @Override
                        public void onError() {
                            Logr.v("ImageLoadingUtil", "try loading offline fail");
                        }
                    });
        }
    }

    /**
     * CircularTransformation to transform a loaded bitmap to a circle
     */
    public static class CircularTransformation implements Transformation {

        /**
         * Paints a circle whose diameter is the shorter side of the source. The shader is not
         * translated, so the circle shows the source from its top-left corner: a 300x200 source
         * gives a 200x200 output holding the left 200x200 region.
         */
        @Override
        public Bitmap transform(Bitmap source) {

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            // Filling a shape with this paint draws the source pixels at the same canvas
            // coordinates, so the oval below takes its content from the image.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

            // width and height are both the shorter side, which makes the canvas square and the
            // oval a circle.
            int width = Math.min(source.getWidth(), source.getHeight());
            int height = Math.min(source.getWidth(), source.getHeight());

            if (Runtime.getRuntime().maxMemory() < source.getWidth() * source.getHeight()) {
                return source;
            }

            RectF rect = new RectF(0, 0, width, height);
            // ARGB_8888 keeps an alpha channel, so the area outside the circle stays transparent
            // even though the request decoded to RGB_565.
            Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Canvas c = new Canvas(output);
            c.drawOval(rect, paint);

            // Picasso expects a transformation that returns a new bitmap to recycle the one it was
            // given.
            if (source != output) {
                source.recycle();
            }

            return output;
        }

        @Override
        public String key() {
            return "circular";
        }
    }

    /**
     * Cuts a circle out of the source and strokes a coloured ring on the same centre and radius.
     * The centre is ((width - margin) / 2, (height - margin) / 2) using integer division, and both
     * draws use radius minus dp(2). Example: a 100x100 source with margin 10 and radius 40, where
     * dp(2) returns 4, centres at (45,45) with radius 36.
     */
    public static class RoundedTransformation implements Transformation {
        private final int radius;
        private final int margin;
        @ColorInt
        private final int color;

        public RoundedTransformation(Context context, final int radius, final int margin, @ColorRes final int colorRes) {
            this.radius = radius;
            this.margin = margin;
            // The colour resource is resolved once here, so the ring colour and the key do not
            // depend on any context later.
            this.color = ContextCompat.getColor(context, colorRes);
        }

        @Override
        public Bitmap transform(final Bitmap source) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            // The first draw fills the circle with image pixels through the shader paint.
            canvas.drawCircle((source.getWidth() - margin) / 2, (source.getHeight() - margin) / 2, radius - AndroidUtilities.dp(2), paint);

            if (source != output) {
                source.recycle();
            }

            // The ring uses its own paint with no shader, so it is drawn in the solid colour only.
            Paint ringPaint = new Paint();
            ringPaint.setColor(color);
            // STROKE draws only the outline, centred on the circle's edge, so half of the 2dp
            // stroke lies over the edge of the image.
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setAntiAlias(true);
            ringPaint.setStrokeWidth(AndroidUtilities.dp(2));

            canvas.drawCircle((source.getWidth() - margin) / 2, (source.getHeight() - margin) / 2, radius - AndroidUtilities.dp(2), ringPaint);

            return output;
        }

        @Override
        public String key() {
            // The key holds radius, margin and the resolved colour, so changing any one of them
            // produces a separate cache entry.
            return "rounded_" + radius + "_" + margin + "_" + color;
        }
    }

    /**
     * Crops the centre square of the source and paints it as a circle filling that square.
     * Example: a 300x200 source gives size 200, x offset 50 and y offset 0, so the middle 200x200
     * region becomes a circle of radius 100.
     */
    public static class CircleTransform implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            // createBitmap with a subregion can return the source itself when the region covers
            // the whole bitmap, which is why the recycle below is guarded.
            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            if (squaredBitmap != source) {
                source.recycle();
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            // The cropped square is needed only as the shader's input and is released once the
            // circle has been drawn.
            squaredBitmap.recycle();
            return bitmap;
        }

        @Override
        public String key() {
            return "circle";
        }
    }

    /**
     * Scales the source to a fixed width and derives the height from the source's height-to-width
     * ratio. createScaledBitmap is called with filtering off, so the result has no bilinear
     * smoothing.
     */
    public static class AspecRatioScalingTransformation implements Transformation {

        private int mTargetWidth;

        public AspecRatioScalingTransformation(int width) {
            this.mTargetWidth = width;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            // Calculate aspect ratio per height/width from source bitmap
            double aspectRatio = (double) source.getHeight() / (double) source.getWidth();

            //Now set scaled bitmap properies based on target width and aspect ratio with source bitmap
            int targetWidth = this.mTargetWidth;
            // The cast truncates: a 333x500 source scaled to width 100 gives 100 × 1.5015 =
            // 150.15, so the height is 150.
            int targetHeight = (int) (targetWidth * aspectRatio);

            //Create Bitmap from the source with target attributes
            Bitmap targetBitmap = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
            // createScaledBitmap can return the source itself when no scaling is needed, so the
            // source is recycled only when a new bitmap was made.
            if (source != targetBitmap) {
                source.recycle();
            }
            return targetBitmap;
        }

        @Override
        public String key() {
            // The target width is part of the key, so each width is cached separately.
            return "fitWidthMaintainAspectRatio_" + mTargetWidth;
        }
    }

    /**
     * Reads every pixel to work out the average colour, stores it on the view as its tag and
     * returns the source unchanged, so the image itself is not altered. The stored colour always
     * has alpha 200.
     */
    public static class AverageColorCalculatorFakeTransformation implements Transformation {
        /**
         * A weak reference keeps a pending transformation from holding the ImageView in memory; if
         * the view has been collected, the colour is computed and then dropped.
         */
        WeakReference<ImageView> viewRef;

        public AverageColorCalculatorFakeTransformation(ImageView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public Bitmap transform(Bitmap source) {
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int pixelCount = 0;

            for (int y = 0; y < source.getHeight(); y++) {
                for (int x = 0; x < source.getWidth(); x++) {
                    // getPixel is called once per pixel, so the cost grows with width × height.
                    int c = source.getPixel(x, y);

                    pixelCount++;
                    redSum += Color.red(c);
                    greenSum += Color.green(c);
                    blueSum += Color.blue(c);
                }
            }
            Integer lastColor = null;
            // Example: a 2x1 image of pure red (255,0,0) and pure blue (0,0,255) sums to 255, 0
            // and 255 over 2 pixels, and integer division gives argb(200,127,0,127).
            if ((pixelCount != 0) && (redSum != 0 || greenSum != 0 || blueSum != 0)){
                lastColor = Color.argb(200,(redSum / pixelCount), (greenSum / pixelCount), (blueSum / pixelCount));
            }
            else{
                // An image that is entirely black reaches this fallback, as does one with no
                // pixels.
                lastColor = Color.argb(200,20,20,220);
            }
            ImageView view = viewRef.get();
            if (view != null) {
                // The tag is stored as an Integer, so code that reads it gets an Object and must
                // cast it.
                view.setTag(lastColor);
            }
            // Returning the source itself tells Picasso that no new bitmap was made, so nothing is
            // recycled here.
            return source;
        }

        @Override
        public String key() {
            return "averageColor";
        }
    }

    /**
     * Rounds the corners of the source within an inset of margin pixels on every side, and
     * everything outside that shape stays transparent. When both flags are true it uses
     * Canvas.drawRoundRect; otherwise it builds a Path with RoundedRect.
     */
    public static class OptionalRoundedTransformation implements Transformation {

        private final int radius;
        private final int margin;

        /**
         * Both flags default to true, so the two-argument constructor rounds all four corners.
         */
        private boolean topCorners = true;
        private boolean bottomCorners = true;
        private final String KEY;

        public OptionalRoundedTransformation(int radius, int margin) {
            this.radius = radius;
            this.margin = margin;
            // Radius and margin are joined with a separator, so radius 12 with margin 0 gives
            // "rounded_12_0".
            this.KEY = "rounded_"+String.valueOf(radius)+"_"+String.valueOf(margin);
        }

        public OptionalRoundedTransformation(int radius, int margin, boolean topCorners, boolean bottomCorners) {
            this(radius, margin);
            this.topCorners = topCorners;
            this.bottomCorners = bottomCorners;
        }

        @Override
        public String key() {
            // The flags are appended to the base key, e.g. radius 12, margin 0, top corners only
            // gives "rounded_12_0_true_false".
            return KEY + "_" + topCorners + "_" + bottomCorners;
        }

        @Override public Bitmap transform(final Bitmap source) {
            final Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            final Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                    Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(output);
            if (topCorners && bottomCorners) {
                // Example: a 200x100 source with margin 4 draws the rectangle from (4,4) to
                // (196,96).
                canvas.drawRoundRect(new RectF(margin, margin, source.getWidth() - margin, source.getHeight() - margin), radius, radius, paint);
            } else {
                // RoundedRect takes its flags in the order tl, tr, br, bl, so topCorners sets both
                // top corners and bottomCorners sets both bottom ones.
                Path path = RoundedRect(margin, margin, source.getWidth() - margin, source.getHeight() - margin, radius, radius, topCorners, topCorners, bottomCorners, bottomCorners);
                canvas.drawPath(path, paint);
            }
            if (source != output) {
                source.recycle();
            }
            return output;
        }

        /**
         * Creates a RoundedRect path. All sizes are in pixels, not dp.
         *
         * @param left       left
         * @param top        top
         * @param right      right
         * @param bottom     bottom
         * @param rx         rx
         * @param ry         ry
         * @param tl         topLeft
         * @param tr         topRight
         * @param br         bottomRight
         * @param bl         bottomLeft
         * @return path
         */
        public static Path RoundedRect(float left, float top, float right, float bottom, float rx, float ry, boolean tl,
                                       boolean tr, boolean br, boolean bl) {
            Path path = new Path();
            // Negative radii become 0, which gives square corners. A radius larger than half a
            // side is cut to half: width 100 with rx 60 gives rx 50 and widthMinusCorners 0, so
            // there is no straight top or bottom edge.
            if (rx < 0) rx = 0;
            if (ry < 0) ry = 0;
            float width = right - left;
            float height = bottom - top;
            if (rx > width / 2) rx = width / 2;
            if (ry > height / 2) ry = height / 2;
            float widthMinusCorners = (width - (2 * rx));
            float heightMinusCorners = (height - (2 * ry));

            // The path starts on the right edge, ry below the top, and goes round the rectangle
            // using relative moves. Each corner is either a quadratic curve or two straight
            // segments that meet at the corner point.
            path.moveTo(right, top + ry);
            // The control point (0,-ry) is the square corner itself, so the curve bends toward it
            // and ends rx to the left, on the top edge.
            if (tr)
                path.rQuadTo(0, -ry, -rx, -ry);//top-right corner
            else {
                path.rLineTo(0, -ry);
                path.rLineTo(-rx, 0);
            }
            // This is the straight part of the top edge between the two corners.
            path.rLineTo(-widthMinusCorners, 0);
            if (tl)
                path.rQuadTo(-rx, 0, -rx, ry); //top-left corner
            else {
                path.rLineTo(-rx, 0);
                path.rLineTo(0, ry);
            }
            // This is the straight part of the left edge.
            path.rLineTo(0, heightMinusCorners);

            if (bl)
                path.rQuadTo(0, ry, rx, ry);//bottom-left corner
            else {
                path.rLineTo(0, ry);
                path.rLineTo(rx, 0);
            }

            // This is the straight part of the bottom edge.
            path.rLineTo(widthMinusCorners, 0);
            if (br)
                path.rQuadTo(rx, 0, rx, -ry); //bottom-right corner
            else {
                path.rLineTo(rx, 0);
                path.rLineTo(0, -ry);
            }

            // The right edge brings the path back to the starting height, and close() then joins
            // it to the first point.
            path.rLineTo(0, -heightMinusCorners);

            path.close();//Given close, last lineto can be removed.

            return path;
        }
    }
}
