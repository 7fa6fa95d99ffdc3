/*
 * Looks up four views of a ScanActivity by resource id and stores them in that activity's fields,
 * then clears the same fields when unbind is called. Each lookup goes through
 * Utils.findRequiredViewAsType, which names the quoted field in its error when a view is missing
 * or has another type.
 */
package com.eldelio.passscan.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilor.R;
import com.eldelio.passscan.vision.CameraSourcePreview;
import com.eldelio.passscan.vision.GraphicOverlay;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    this.target = target;

    target.graphicOverlay = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'graphicOverlay'", GraphicOverlay.class);
    target.cameraSourcePreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'cameraSourcePreview'", CameraSourcePreview.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.preview_frame, "field 'frame'", FrameLayout.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of passing silently.
    this.target = null;

    target.graphicOverlay = null;
    target.cameraSourcePreview = null;
    target.frame = null;
    target.tvResult = null;
  }
}
