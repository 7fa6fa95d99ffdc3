// Stand-in for Firebase Cloud Messaging / FirebaseInstanceIdService, which no served artifact has.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for FirebaseInstanceIdService, which no served firebase-iid still has. The host tells
 * the service that the token changed by starting it; onTokenRefresh then runs off the main thread
 * (it reads the token and sends it to the server) and the service stops itself.
 */
public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(() -> {
            try {
                onTokenRefresh();
            } finally {
                stopSelf(startId);
            }
        }, "FirebaseInstanceIdService").start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
