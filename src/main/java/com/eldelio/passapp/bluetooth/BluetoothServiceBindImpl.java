/*
 * Binds a client to BluetoothService and installs the client's IServiceCallback on the service
 * once the connection comes up. bindService and unBindService must be called with the same
 * Context. serviceBound blocks repeat binds while connected, and bindRequested records that a
 * successful bind still needs an unbind.
 */
package com.eldelio.passapp.bluetooth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public class BluetoothServiceBindImpl {

    private boolean serviceBound = false;
    private boolean bindRequested = false;
    private BluetoothService bluetoothService;
    private IServiceCallback serviceCallback;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            BluetoothService.BluetoothServiceBinder binder = (BluetoothService.BluetoothServiceBinder) service;

            bluetoothService = binder.getService();
            // Any existing callback is replaced by this client's, so the last client to connect
            // receives the service's status calls.
            serviceBound = true;

            if(BluetoothServiceBindImpl.this.serviceCallback != null) {
                bluetoothService.removeServiceCallback();

                bluetoothService.setServiceCallback(serviceCallback);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // bindRequested stays true here, so unBindService still releases the binding after an
            // unexpected disconnect.
            serviceBound = false;
        }
    };

    public BluetoothServiceBindImpl(IServiceCallback serviceCallback) {
        this.serviceCallback = serviceCallback;
    }

    public void bindService(Context context) {
        if (serviceBound) {
            return;
        }

        // ORed with the old value, so a later failed call does not wipe out an earlier successful
        // bind that still has to be undone.
        bindRequested = context.bindService(new Intent(context, BluetoothService.class), serviceConnection, Context.BIND_AUTO_CREATE) || bindRequested;
    }

    public void unBindService(Context context) {
        if (bindRequested) {
            context.unbindService(serviceConnection);
            serviceBound = false;
            bindRequested = false;
        }
    }
}
