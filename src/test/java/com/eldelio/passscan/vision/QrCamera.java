package com.eldelio.passscan.vision;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The phone's back camera for the scanner tests, played by Robolectric's camera shadow: the surfaces of the
 * preview come up, and a QR code held up to the camera arrives as one NV21 preview frame. Tests that use it run
 * with {@code @Config(shadows = QrCamera.BackCamera.class)}.
 */
public final class QrCamera {
    private QrCamera() {
    }

    /** Robolectric's camera, remembering the one opened last so that a frame can be shown to it. */
    @Implements(Camera.class)
    public static class BackCamera extends ShadowCamera {
        static Camera opened;

        @Implementation
        protected static Camera open(int cameraId) {
            opened = ShadowCamera.open(cameraId);
            return opened;
        }

        /** The default camera (the scanners that open it without an id): the back one. */
        @Implementation
        protected static Camera open() {
            return open(0);
        }
    }

    /** The phone has one back camera. */
    public static void install() {
        BackCamera.opened = null;
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
    }

    /** The system creates the surfaces of the activity's preview views, as it does once they are laid out. */
    public static void surfacesReady(Activity activity) {
        ArrayList<SurfaceView> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        for (SurfaceView view : found) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
            }
        }
    }

    private static void collect(View view, ArrayList<SurfaceView> found) {
        if (view instanceof SurfaceView) {
            found.add((SurfaceView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Holds a QR code of the text up to the camera: one preview frame of the camera's preview size. */
    public static void show(String text) throws WriterException {
        Camera camera = previewing();
        Camera.Size size = camera.getParameters().getPreviewSize();
        int side = Math.min(size.width, size.height) * 3 / 4;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(nv21, (byte) 0xFF);
        Arrays.fill(nv21, size.width * size.height, nv21.length, (byte) 0x80);
        int left = (size.width - code.getWidth()) / 2;
        int top = (size.height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    nv21[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        shadowOf(camera).invokePreviewCallback(nv21);
    }

    /** The code is taken away: frames without it, until the scanner has let it go. */
    public static void away() {
        Camera camera = previewing();
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] blank = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(blank, (byte) 0xFF);
        for (int i = 0; i < 5; i++) {
            shadowOf(camera).invokePreviewCallback(blank);
        }
    }

    /** Whether the scanner's camera shows its preview, taking frames. */
    public static boolean isPreviewing() {
        return BackCamera.opened != null && shadowOf(BackCamera.opened).isPreviewing();
    }

    private static Camera previewing() {
        if (!isPreviewing()) {
            throw new IllegalStateException("no camera preview is running");
        }
        return BackCamera.opened;
    }
}
