/*
 * Handles a notification action on the service's worker thread. It makes sure the Bluetooth
 * service is running, records whether exactly one gate is in range, and broadcasts a custom open
 * request carrying the tapped access point id.
 */
package com.eldelio.passapp.bluetooth;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Nullable;

import com.eldelio.passapp.bluetooth.nok_nok.DetectedGatesWrapper;

public class NotificationActionService extends IntentService {
    private final String TAG = NotificationActionService.class.getSimpleName();

    public NotificationActionService(){
        super(NotificationActionService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Log.d(TAG,"onHandleIntent called");
        // The service is started only when no instance exists or the instance reports not running,
        // and only on API 21 or later.
        if( (MyBluetoothService.myBluetoothService == null || !MyBluetoothService.myBluetoothService.isRunning) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MyBluetoothService.Start(this);
        }
        try {
            synchronized (MyWidgetManager.gateOpeningLock){
                // With one detected gate, gateOpening becomes true and system dialogs are left
                // alone; zero or several gates leave it false and collapse them.
                MyWidgetManager.gateOpening = (DetectedGatesWrapper.getInstance().getDetectedGates().size()==1);
            }
            if(!MyWidgetManager.gateOpening){
                try {
                    sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
                }catch (Exception ex){ex.printStackTrace();}
            }

            // getLong returns 0 when the key is missing; a null extras bundle throws, the outer
            // catch swallows it, and no open broadcast is sent.
            long accessPointId = intent.getExtras().getLong("accessPointId");
            Intent openIntent = new Intent("action.bluetooth.service.customopen");
            openIntent.putExtra("accessPointId",accessPointId);
            sendBroadcast(openIntent);
        }catch (Exception ex){ex.printStackTrace();}
    }
}
