/*
 * Two flags meet in startIfReady: start() sets startRequested, and the surface callbacks set
 * surfaceAvailable. Whichever comes second actually starts the camera, and startRequested is then
 * cleared, so each request starts it once. At that moment the overlay, if given, learns the
 * preview size and facing and loses its old boxes. stop() pauses the source, and release() frees
 * it and forgets it.
 */
package com.eldelio.passscan.vision;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

/**
 * Shows a CameraSource's preview on a surface that fills this view. The camera starts once both a
 * start was asked for and the surface exists, whichever comes last.
 */
public class CameraSourcePreview extends FrameLayout {
    private static final String TAG = "CameraSourcePreview";

    private final SurfaceView surfaceView;
    private boolean startRequested;
    private boolean surfaceAvailable;
    private CameraSource cameraSource;
    private GraphicOverlay overlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Set before trying, so a later start() still finds the surface even if this
                // attempt throws.
                surfaceAvailable = true;
                try {
                    startIfReady();
                } catch (IOException | SecurityException e) {
                    Log.e(TAG, "Could not start the camera source", e);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // A later start() then waits for the next surfaceCreated before the camera runs.
                surfaceAvailable = false;
            }
        });
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * A null source only stops the one running.
     */
    public void start(CameraSource cameraSource) throws IOException {
        // start(null) stops the current source, clears it and requests nothing.
        if (cameraSource == null) {
            stop();
        }
        this.cameraSource = cameraSource;
        if (cameraSource != null) {
            startRequested = true;
            // If the surface already exists, the camera starts inside this call and any
            // IOException reaches the caller.
            startIfReady();
        }
    }

    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        this.overlay = overlay;
        start(cameraSource);
    }

    public void stop() {
        // The source is kept, so a later start() can run it again.
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            // Nulling it turns a second release() or stop() into a no-op.
            cameraSource = null;
        }
    }

    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            // The preview size is read only after starting, so the overlay is set up after this
            // line.
            cameraSource.start(surfaceView.getHolder());
            if (overlay != null) {
                Size size = cameraSource.getPreviewSize();
                if (size != null) {
                    overlay.setCameraInfo(size.getWidth(), size.getHeight(), cameraSource.getCameraFacing());
                }
                overlay.clear();
            }
            // Cleared only on success; a throw above leaves the request pending for the next
            // surfaceCreated.
            startRequested = false;
        }
    }
}
