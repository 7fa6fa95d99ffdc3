// Stand-in for fr.tvbarthel.blurdialogfragment, which is not served here.
package fr.tvbarthel.lib.blurdialogfragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Stand-in for fr.tvbarthel.blurdialogfragment (not served here). While a dialog shows, it lays a
 * blurred copy of the activity's screen (with or without the action bar) over the activity: the
 * screen is drawn shrunk by the down-scale factor and box-blurred in Java (never RenderScript).
 */
public class BlurDialogEngine {
    private Activity activity;
    private int blurRadius = 8;
    private float downScaleFactor = 4f;
    private boolean blurActionBar;
    private ImageView blurredView;

    public BlurDialogEngine(Activity activity) {
        this.activity = activity;
    }

    public void setBlurRadius(int radius) {
        blurRadius = Math.max(0, radius);
    }

    public void setDownScaleFactor(float factor) {
        downScaleFactor = Math.max(1f, factor);
    }

    public void setBlurActionBar(boolean blurActionBar) {
        this.blurActionBar = blurActionBar;
    }

    /** Only the Java blur exists here, so the choice is accepted and has no effect. */
    public void setUseRenderScript(boolean useRenderScript) {
    }

    public void onAttach(Activity activity) {
        this.activity = activity;
    }

    /** Lays the blurred screen over the activity, unless it is already there. */
    public void onResume(boolean retainedInstance) {
        if (blurredView != null || activity == null) return;
        ViewGroup target = blurActionBar ? (ViewGroup) activity.getWindow().getDecorView()
                : activity.findViewById(android.R.id.content);
        if (target == null || target.getWidth() == 0 || target.getHeight() == 0) return;
        int w = Math.max(1, (int) (target.getWidth() / downScaleFactor));
        int h = Math.max(1, (int) (target.getHeight() / downScaleFactor));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(w / (float) target.getWidth(), h / (float) target.getHeight());
        target.draw(canvas);
        boxBlur(bitmap, blurRadius);
        blurredView = new ImageView(activity);
        blurredView.setScaleType(ImageView.ScaleType.FIT_XY);
        blurredView.setImageBitmap(bitmap);
        target.addView(blurredView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void onDismiss() {
        removeBlurredView();
    }

    public void onDetach() {
        removeBlurredView();
        activity = null;
    }

    private void removeBlurredView() {
        if (blurredView != null && blurredView.getParent() instanceof ViewGroup) {
            ((ViewGroup) blurredView.getParent()).removeView(blurredView);
        }
        blurredView = null;
    }

    /** Two passes of a box blur of the given radius, across the rows and then down the columns. */
    private static void boxBlur(Bitmap bitmap, int radius) {
        if (radius < 1) return;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        blurPass(pixels, out, w, h, radius, 1, w);
        blurPass(out, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** Averages each of `lines` lines of `len` pixels (step `step`, lines `lineStep` apart). */
    private static void blurPass(int[] in, int[] out, int len, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
