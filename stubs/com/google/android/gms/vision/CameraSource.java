// Stand-in for Google Mobile Vision (play-services-vision), whose detector needs Google Play services.
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.android.gms.common.images.Size;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Part of the stand-in for Google Mobile Vision (play-services-vision-common): opens the camera
 * facing the requested way, picks the supported preview size nearest the requested one, and
 * hands each NV21 preview frame to the detector, on the thread that started the source.
 */
@SuppressWarnings("deprecation")
public class CameraSource {
    public static final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    public interface ShutterCallback {
        void onShutter();
    }

    public interface PictureCallback {
        void onPictureTaken(byte[] data);
    }

    private final Detector<?> detector;
    private final int facing;
    private final int requestedWidth;
    private final int requestedHeight;
    private Camera camera;
    private Size previewSize;

    private CameraSource(Detector<?> detector, int facing, int requestedWidth, int requestedHeight) {
        this.detector = detector;
        this.facing = facing;
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
    }

    /** Starts the preview without showing it. */
    public synchronized CameraSource start() throws IOException {
        if (camera != null) return this;
        Camera opened = open();
        opened.setPreviewTexture(new SurfaceTexture(0));
        return startPreview(opened);
    }

    /** Starts the preview, shown on the holder's surface. */
    public synchronized CameraSource start(SurfaceHolder holder) throws IOException {
        if (camera != null) return this;
        Camera opened = open();
        opened.setPreviewDisplay(holder);
        return startPreview(opened);
    }

    public synchronized void stop() {
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    public void release() {
        stop();
        detector.release();
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public int getCameraFacing() {
        return facing;
    }

    /** Takes a JPEG picture; the preview stops, as it does on the device, until started again. */
    public synchronized void takePicture(ShutterCallback shutter, PictureCallback jpeg) {
        if (camera == null) return;
        camera.takePicture(shutter == null ? null : shutter::onShutter, null,
                jpeg == null ? null : (data, c) -> jpeg.onPictureTaken(data));
    }

    private Camera open() throws IOException {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                Camera opened = Camera.open(id);
                if (opened != null) return opened;
            }
        }
        throw new IOException("Could not find requested camera.");
    }

    private CameraSource startPreview(Camera opened) {
        Camera.Parameters parameters = opened.getParameters();
        Camera.Size best = null;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            if (best == null || distance(size) < distance(best)) best = size;
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
            parameters.setPreviewFormat(ImageFormat.NV21);
            opened.setParameters(parameters);
        }
        Camera.Size size = opened.getParameters().getPreviewSize();
        previewSize = new Size(size.width, size.height);
        // Runs the detector inside the preview callback for each frame, whereas the library hands
        // frames to its own processing thread and drops those that arrive while it is busy.
        opened.setPreviewCallback((data, c) -> detector.receiveFrame(new Frame.Builder()
                .setImageData(ByteBuffer.wrap(data), previewSize.getWidth(), previewSize.getHeight(), ImageFormat.NV21)
                .build()));
        opened.startPreview();
        camera = opened;
        return this;
    }

    private int distance(Camera.Size size) {
        return Math.abs(size.width - requestedWidth) + Math.abs(size.height - requestedHeight);
    }

    public static class Builder {
        private final Detector<?> detector;
        private int facing = CAMERA_FACING_BACK;
        private int width = 1024;
        private int height = 768;

        /**
         * The context is ignored and neither argument is checked, whereas the library's builder
         * throws IllegalArgumentException for a null context or detector.
         */
        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setFacing(int facing) {
            this.facing = facing;
            return this;
        }

        /**
         * Accepts any values, whereas the library throws IllegalArgumentException for a size that
         * is not positive.
         */
        public Builder setRequestedPreviewSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector, facing, width, height);
        }
    }
}
