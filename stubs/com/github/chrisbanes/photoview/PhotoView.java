// Stand-in for com.github.chrisbanes:PhotoView, which is not served here.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for com.github.chrisbanes:PhotoView (served only by JitPack, not reachable here). The
 * app uses it only as the ImageView that shows a photo, so it is a plain image view without the
 * pinch-zoom gestures.
 */
public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
