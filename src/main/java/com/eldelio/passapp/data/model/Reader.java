/*
 * Pairs a BLE device from the RxAndroidBle library with a display name, a serial cut from the
 * device name, and a firmware configuration holder. Two static helpers search a list of readers.
 * One matches on the underlying Android BluetoothDevice and the other on the RxBleDevice itself,
 * and each relies on that device type's equals. The nested FirmwareConfigSpecs stores settings
 * with defaults and prints them.
 */
package com.eldelio.passapp.data.model;

import android.bluetooth.BluetoothDevice;

import com.polidea.rxandroidble.RxBleDevice;

import java.util.ArrayList;

public class Reader {
    private String readerName;
    private String readerSerial;
    private RxBleDevice bleDevice;
    /**
     * Created with defaults for every reader, so getFirmwareConfigSpecs returns a non-null object
     * unless it is later set to null.
     */
    private FirmwareConfigSpecs firmwareConfigSpecs = new FirmwareConfigSpecs();

    public Reader() {
    }

    /**
     * The device name must be non-null and at least 12 characters long. A 12-character name gives
     * an empty serial, and a shorter one makes substring throw StringIndexOutOfBoundsException.
     */
    public Reader(String readerName, RxBleDevice bleDevice) {
        this.readerName = readerName;
        this.bleDevice = bleDevice;
        // the serial is the device name after its first 12 characters
        this.readerSerial = bleDevice.getName().substring(12);

    }

    /**
     * Builds a list of each reader's BluetoothDevice in the same order, so index i there matches
     * readers.get(i). It then returns the first reader whose device equals the argument. Every
     * reader needs a non-null bleDevice. With no match or an empty list it returns a new empty
     * Reader whose fields are null, never null itself.
     */
    public static Reader getReaderByBluetoothDevice(ArrayList<Reader> readers, BluetoothDevice bluetoothDevice) {
        ArrayList<BluetoothDevice> bluetoothDevices = new ArrayList<>();
        for (Reader r : readers) {
            bluetoothDevices.add(r.getBleDevice().getBluetoothDevice());
        }
        for (int i = 0; i < bluetoothDevices.size(); i++) {
            if (bluetoothDevice.equals(bluetoothDevices.get(i))) {
                return readers.get(i);
            }
        }
        return new Reader();

    }

    /**
     * Matches by the RxBleDevice each reader holds, so two Reader objects with the same device
     * count as a match even if their names differ.
     */
    public static boolean contains(ArrayList<Reader> allReaders, Reader queriedReader) {
        ArrayList<RxBleDevice> devices = new ArrayList<>();
        for (Reader r : allReaders) {
            devices.add(r.getBleDevice());
        }
        return devices.contains(queriedReader.getBleDevice());
    }

    public RxBleDevice getBleDevice() {
        return bleDevice;
    }

    public FirmwareConfigSpecs getFirmwareConfigSpecs() {
        return firmwareConfigSpecs;
    }

    public String getReaderName() {
        return readerName;
    }

    public String getReaderSerial() {
        return readerSerial;
    }

    public void setBleDevice(RxBleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public void setFirmwareConfigSpecs(FirmwareConfigSpecs firmwareConfigSpecs) {
        this.firmwareConfigSpecs = firmwareConfigSpecs;
    }

    public void setReaderName(String readerName) {
        this.readerName = readerName;
    }


    /**
     * An inner, non-static class, so each instance belongs to an enclosing Reader and must be
     * created through one.
     */
    class FirmwareConfigSpecs {
        /**
         * These defaults apply only with the no-argument constructor; the nine-argument
         * constructor overwrites every one of them.
         */
        private int accessPointNumber = 0;
        private int maximumRefreshInterval = 600;
        private String issuerCertificate;
        private String host;
        private String loggingEndPoint;
        private String username;
        private String password;
        private String accessPointId;
        private int requestsTimeout = 10000;

        public FirmwareConfigSpecs() {

        }

        /**
         * The loggerEndPoint argument is stored in the loggingEndPoint field.
         */
        public FirmwareConfigSpecs(int accessPointNumber, int maximumRefreshInterval, String issuerCertificate, String host, String loggerEndPoint, String username, String password, String accessPointId, int requestsTimeout) {
            this.accessPointNumber = accessPointNumber;
            this.maximumRefreshInterval = maximumRefreshInterval;
            this.issuerCertificate = issuerCertificate;
            this.host = host;
            this.loggingEndPoint = loggerEndPoint;
            this.username = username;
            this.password = password;
            this.accessPointId = accessPointId;
            this.requestsTimeout = requestsTimeout;
        }

        @Override
        public String toString() {
            return "FirmwareConfigSpecs{" +
                    "accessPointNumber=" + accessPointNumber +
                    ", maximumRefreshInterval=" + maximumRefreshInterval +
                    ", issuerCertificate='" + issuerCertificate + '\'' +
                    ", host='" + host + '\'' +
                    ", loggingEndPoint='" + loggingEndPoint + '\'' +
                    ", username='" + username + '\'' +
                    ", password='" + password + '\'' +
                    ", accessPointId='" + accessPointId + '\'' +
                    ", requestsTimeout=" + requestsTimeout +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Calls toString on firmwareConfigSpecs directly, so a Reader whose specs were set to null
        // throws NullPointerException here.
        return "Reader{" +
                "readerName='" + readerName + '\'' +
                ", bleDevice=" + bleDevice +
                ", firmwareConfigSpecs=" + firmwareConfigSpecs.toString() +
                '}';
    }
}
