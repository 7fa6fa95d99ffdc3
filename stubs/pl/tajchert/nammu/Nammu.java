// Stand-in for pl.tajchert:nammu, which is not served here.
package pl.tajchert.nammu;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for pl.tajchert:nammu (not served here). It hands on to ContextCompat and
 * ActivityCompat, keeps the callback of each request under its request code, and calls it when
 * the activity passes the result on through onRequestPermissionsResult.
 */
public final class Nammu {
    private static final Map<Integer, PermissionCallback> pending = new HashMap<>();
    private static int lastRequestCode;
    private static Context context;

    private Nammu() {
    }

    /** Keeps the application's context for checkPermission. */
    public static void init(Context context) {
        Nammu.context = context.getApplicationContext();
    }

    /** Whether the running application (else the one given to init) holds the permission. */
    public static boolean checkPermission(String permission) {
        Context checked = ActivityThread.currentApplication() != null ? ActivityThread.currentApplication() : context;
        return ContextCompat.checkSelfPermission(checked, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static synchronized void askForPermission(Activity activity, String permission, PermissionCallback callback) {
        // Codes run 1..200, well inside the 16 bits that FragmentActivity accepts.
        lastRequestCode = lastRequestCode % 200 + 1;
        pending.put(lastRequestCode, callback);
        ActivityCompat.requestPermissions(activity, new String[]{permission}, lastRequestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback;
        synchronized (Nammu.class) {
            callback = pending.remove(requestCode);
        }
        if (callback == null) return;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        if (granted) callback.permissionGranted();
        else callback.permissionRefused();
    }
}
