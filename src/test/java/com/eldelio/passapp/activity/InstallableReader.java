package com.eldelio.passapp.activity;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.List;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/**
 * A door reader the installer provisions, as Robolectric's Bluetooth shadows play it: it advertises the certificate
 * service under a name whose part after 12 characters is its serial, serves the certificate and configuration
 * services, keeps what the app writes to each, and acknowledges one write at a time, after the write call has
 * returned, as a device's GATT stack does. The start plays it too (line "reader <name> setup").
 */
public final class InstallableReader {
    static final UUID CERT_SERVICE = UUID.fromString("f980f01a-bf8a-42e9-9d8d-f8b62d722201");
    static final UUID CERT_CHARACTERISTIC = UUID.fromString("f980f01a-bf8a-42e9-9d8d-f8b62d722210");
    static final UUID CONFIG_SERVICE = UUID.fromString("f980f01a-bf8a-42e9-9d8d-f8b62d722200");
    static final UUID CONFIG_CHARACTERISTIC = UUID.fromString("f980f01a-bf8a-42e9-9d8d-f8b62d722211");

    final BluetoothDevice device;
    final StringBuilder certificate = new StringBuilder();
    final StringBuilder configuration = new StringBuilder();
    private final ArrayDeque<Runnable> acks = new ArrayDeque<>();
    private long advertisedAt;
    private int taken;

    public InstallableReader(String address, String name) {
        device = adapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt reader = shadowOf(gatt);
            reader.addDiscoverableService(service(CERT_SERVICE, CERT_CHARACTERISTIC));
            reader.addDiscoverableService(service(CONFIG_SERVICE, CONFIG_CHARACTERISTIC));
            BluetoothGattCallback app = reader.getGattCallback();
            reader.setGattCallback(new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                    app.onConnectionStateChange(g, status, newState);
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt g, int status) {
                    app.onServicesDiscovered(g, status);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                    String packet = new String(c.getValue(), StandardCharsets.UTF_8);
                    (c.getUuid().equals(CERT_CHARACTERISTIC) ? certificate : configuration).append(packet);
                    synchronized (acks) {
                        acks.add(() -> app.onCharacteristicWrite(g, c, status));
                    }
                }
            });
        });
    }

    private static BluetoothAdapter adapter() {
        return ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /** One advertisement of the certificate service and the name, to every running scan it passes. */
    void advertise() {
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        ByteBuffer uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        uuid.putLong(CERT_SERVICE.getLeastSignificantBits()).putLong(CERT_SERVICE.getMostSignificantBits());
        adv.write(17);
        adv.write(0x07);
        adv.write(uuid.array(), 0, 16);
        byte[] name = device.getName().getBytes(StandardCharsets.UTF_8);
        adv.write(name.length + 1);
        adv.write(0x09);
        adv.write(name, 0, name.length);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(adv.toByteArray()), -60, SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = shadowOf(adapter().getBluetoothLeScanner());
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            if (scan.scanFilters() == null || scan.scanFilters().isEmpty() || scan.scanFilters().stream().anyMatch(f -> f.matches(result))) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
    }

    /** How many connections the app has asked of this reader. */
    int connections() {
        return shadowOf(device).getBluetoothGatts().size();
    }

    /**
     * One step of a reader left to itself (the start's device calls it on every step): it advertises about once a
     * second, takes each new connection of the app and acknowledges the writes.
     */
    public void step() {
        if (System.currentTimeMillis() - advertisedAt >= 1000) {
            advertisedAt = System.currentTimeMillis();
            advertise();
        }
        if (connections() > taken) {
            taken = connections();
            accept();
        } else {
            acknowledge();
        }
    }

    /** Takes the app's latest connection and acknowledges its writes until it writes no more. */
    void accept() {
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        acknowledge();
    }

    private void acknowledge() {
        while (true) {
            Runnable ack;
            synchronized (acks) {
                ack = acks.poll();
            }
            if (ack == null) {
                return;
            }
            ack.run();
        }
    }

    private static BluetoothGattService service(UUID serviceId, UUID characteristicId) {
        BluetoothGattService service = new BluetoothGattService(serviceId, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(characteristicId,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        return service;
    }
}
