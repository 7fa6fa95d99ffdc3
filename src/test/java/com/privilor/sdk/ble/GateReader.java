package com.privilor.sdk.ble;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/**
 * A gate reader as Robolectric's Bluetooth shadows play it, for tests: it advertises the pass service under a name
 * holding its access point's serial, takes the app's GATT connection, keeps what the app writes and answers on the
 * pass characteristic (1 accepted, anything else rejected).
 */
public final class GateReader {
    public static final UUID SERVICE = UUID.fromString(BLEConstantsKt.PASS_SERVICE_UUID);
    public static final UUID CHARACTERISTIC = UUID.fromString(BLEConstantsKt.PASS_CHARACTERISTIC_UUID);
    public static final UUID CCCD = UUID.fromString(BLEConstantsKt.PASS_CHARACTERISTIC_DESCRIPTOR_UUID);

    public final BluetoothDevice device;
    private long advertisedAt;
    private int answered;

    public GateReader(String address, String name) {
        device = adapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(gatt -> shadowOf(gatt).addDiscoverableService(service()));
    }

    /** The phone as the gate jobs need it: BLE, Bluetooth and location on, location permissions granted. */
    public static void phoneReady() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(adapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static BluetoothAdapter adapter() {
        return ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /** One advertisement, delivered to the running scans whose filters it passes. */
    public void advertise(int rssi, boolean withService) {
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.write(2);
        adv.write(0x01);
        adv.write(0x06);
        if (withService) {
            ByteBuffer uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
            uuid.putLong(SERVICE.getLeastSignificantBits()).putLong(SERVICE.getMostSignificantBits());
            adv.write(17);
            adv.write(0x07);
            adv.write(uuid.array(), 0, 16);
        }
        byte[] name = device.getName().getBytes(StandardCharsets.UTF_8);
        adv.write(name.length + 1);
        adv.write(0x09);
        adv.write(name, 0, name.length);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(adv.toByteArray()), rssi, SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = shadowOf(adapter().getBluetoothLeScanner());
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            if (scan.scanFilters().stream().anyMatch(f -> f.matches(result))) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
    }

    /**
     * One step of a reader left to itself (the start's device calls it on every step): it advertises about once a
     * second and answers each new connection of the app with the given value.
     */
    public void step(int rssi, int answer) {
        if (System.currentTimeMillis() - advertisedAt >= 1000) {
            advertisedAt = System.currentTimeMillis();
            advertise(rssi, true);
        }
        if (connections() > answered) {
            answered = connections();
            connect();
            answer(answer);
        }
    }

    /** How many connections the app has asked of this reader. */
    public int connections() {
        return shadowOf(device).getBluetoothGatts().size();
    }

    /** The reader takes the app's latest connection; returns what the app wrote to the pass characteristic. */
    public String connect() {
        BluetoothGatt gatt = gatt();
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        return new String(shadowOf(gatt).getLatestWrittenBytes(), StandardCharsets.UTF_8);
    }

    /** The reader's notification on the pass characteristic. */
    public void answer(int value) {
        BluetoothGatt gatt = gatt();
        BluetoothGattCharacteristic characteristic = gatt.getService(SERVICE).getCharacteristic(CHARACTERISTIC);
        characteristic.setValue(new byte[]{(byte) value});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic, new byte[]{(byte) value});
    }

    public boolean closed() {
        return shadowOf(gatt()).isClosed();
    }

    private BluetoothGatt gatt() {
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        return gatts.get(gatts.size() - 1);
    }

    private static BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        return service;
    }
}
