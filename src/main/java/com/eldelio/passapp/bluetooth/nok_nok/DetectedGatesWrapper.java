/*
 * A process-wide registry of gates currently in range, reached through getInstance, with the list
 * itself held in a static field. gateFound builds a DetectedGate from a scan hit and hands it to
 * add. add either refreshes an entry with the same id or appends the gate. Both paths call purge,
 * which evicts entries not seen within 22 seconds and posts UpdateDetectedGate on RxBus for each
 * eviction. openGate and updateGateWithState change gate states. Only the sync flag is parceled;
 * the gate list is shared statically, not copied.
 */
package com.eldelio.passapp.bluetooth.nok_nok;

import android.os.Parcel;
import android.os.Parcelable;

import com.belvelor.util.BootstrapLogr;
import com.eldelio.passapp.data.model.AccessPoint;
import com.eldelio.passapp.data.model.PassWrapper;
import com.eldelio.passapp.event.UpdateDetectedGate;
import com.eldelio.passapp.utils.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DetectedGatesWrapper implements Parcelable {

    private static final String LOG_TAG = DetectedGatesWrapper.class.getSimpleName();
    private static List<DetectedGate> detectedGates;
    /**
     * 22 seconds, which is 22000 ms.
     */
    private static long THRESHOLD = TimeUnit.SECONDS.toMillis(22);
    public static final Creator<DetectedGatesWrapper> CREATOR = new Creator<DetectedGatesWrapper>() {
        @Override
        public DetectedGatesWrapper createFromParcel(Parcel in) {
            return new DetectedGatesWrapper(in);
        }

        @Override
        public DetectedGatesWrapper[] newArray(int size) {
            return new DetectedGatesWrapper[size];
        }
    };
    /**
     * Created lazily on the first getInstance call.
     */
    private static DetectedGatesWrapper instance = null;
    private Boolean sync = true;

    private DetectedGatesWrapper() {

        // Keeps an existing static list, so constructing the instance never discards gates already
        // recorded.
        if (getDetectedGates() == null) {
            detectedGates = new ArrayList<>();
        }

    }

    protected DetectedGatesWrapper(Parcel in) {
        byte tmpSync = in.readByte();
        // Decodes the byte written by writeToParcel: 0 means null, 1 means true, and any other
        // value means false.
        sync = tmpSync == 0 ? null : tmpSync == 1;
    }

    public static DetectedGatesWrapper getInstance() {
        if (instance == null) {
            instance = new DetectedGatesWrapper();
        }

        return instance;
    }

    /**
     * Stamps the gate and returns true only if it was appended as a new entry. If an entry with
     * the same non-zero id exists, only that stored entry is refreshed, the passed gate is
     * dropped, and the method returns false. A gate with id 0 is always appended.
     */
    public boolean add(DetectedGate gate, long timeStamp) {

        synchronized (sync) {

            gate.setTimeStamp(timeStamp);

            if (gate.getId() != 0) {
                for (int i = 0; i < detectedGates.size(); i++) {
                    if (detectedGates.get(i).getId() == gate.getId()) {

                        // States other than SUCCESS keep their value and only get a new stamp. A
                        // gate in SUCCESS goes back to ACTIVE so it can be opened again.
                        if (detectedGates.get(i).getGateState() != DetectedGate.GATE_WRAPPER_STATE.SUCCESS)
                            detectedGates.get(i).setTimeStamp(timeStamp);
                        else {
                            detectedGates.get(i).setGateState(DetectedGate.GATE_WRAPPER_STATE.ACTIVE);
                            detectedGates.get(i).setTimeStamp(timeStamp);
                        }
                        // Runs purge even on a refresh, so other stale gates are still evicted.
                        // The entry just refreshed is never stale.
                        purge();
                        return false;
                    }
                }

            }

            purge();

            BootstrapLogr.e(LOG_TAG, "detected gate added");
            return detectedGates.add(gate);

        }
    }

    public void clearGates() {
        detectedGates.clear();
    }

    public boolean gateFound(PassWrapper pass, String macAddress, AccessPoint accessPoint) {

        DetectedGate gate = new DetectedGate();
        gate.setAccessPoint(accessPoint);
        gate.setPass(pass);
        gate.setMacAddress(macAddress);
        // Using the access point id makes repeated scans of the same access point collapse into
        // one entry in add.
        gate.setId(accessPoint.getId());

        BootstrapLogr.e(LOG_TAG, "access point " + gate.getId());

        // The appended gate starts IN_ACTIVE, so the second check holds whenever add returns true.
        // The new gate is then switched to ACTIVE.
        if (add(gate, System.currentTimeMillis()) && isAnyGateIsInactive()) {

            updateGateWithState(accessPoint.getId(), DetectedGate.GATE_WRAPPER_STATE.ACTIVE);
            return true;

        } else {
            return false;
        }

    }

    public List<DetectedGate> getDetectedGates() {
        return detectedGates;
    }

    public DetectedGate getGateAt(int position) {

        // Returns null for an empty list, for -1, and for a position at or beyond the end.
        if (numberOfGates() > 0 && numberOfGates() > position && position != -1) {
            return detectedGates.get(position);
        }

        return null;

    }

    /**
     * Returns true as soon as one gate is IN_ACTIVE. An empty list gives false.
     */
    public synchronized boolean isAnyGateIsInactive() {

        for (int i = 0; i < detectedGates.size(); i++) {
            if (detectedGates.get(i).getGateState() == DetectedGate.GATE_WRAPPER_STATE.IN_ACTIVE) {
                return true;
            }
        }
        return false;
    }

    public boolean isEmpty() {
        return detectedGates.isEmpty();
    }

    public int numberOfGates() {
        return detectedGates.size();
    }

    public DetectedGate openGate(int position) {
        final DetectedGate gate = getGateAt(position);
        if (gate != null) {
            updateGateWithState(gate.getAccessPoint().getId(), DetectedGate.GATE_WRAPPER_STATE.OPINING);
        }

        return gate;
    }

    /**
     * Walks the whole list from the tail and removes every stale entry, including ones in front
     * of fresher gates. Example: now = 100000 ms gives cutOff 78000; a
     * gate stamped 77999 is removed, one stamped 78000 stays. Always returns false.
     */
    public boolean purge() {

        if (detectedGates == null) {
            return false;
        }

        if (detectedGates.size() == 0) {
            return false;
        }

        final long now = System.currentTimeMillis(),
                cutOff = now - THRESHOLD;

        // Walking backwards means removing index i never shifts the indices still to be visited.
        for (int i = detectedGates.size() - 1; i >= 0; i--) {
            DetectedGate gate = detectedGates.get(i);
            // Example: with now = 100000 and THRESHOLD 22000, cutOff is 78000. A gate stamped
            // 77000 gives 1000 > 0 and is removed.
            if (gate != null && cutOff - gate.getTimeStamp() > 0) {
                detectedGates.remove(i);
                BootstrapLogr.e(LOG_TAG, "remove gate with id " + gate.getId());
                // Fires one event per removed gate. NokNokHandler stops its sensor when such an
                // event finds the list empty.
                RxBus.send(new UpdateDetectedGate());
            }
        }


        return false;
    }

    /**
     * Removes only the first entry with this id. Any exception is printed and swallowed, so
     * callers always return normally.
     */
    public void remove(long id) {

        try {
            synchronized (sync) {
                for (int i = 0; i < detectedGates.size(); i++) {
                    if (detectedGates.get(i).getId() == id) {
                        detectedGates.remove(i);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Changes only the first gate with this id. An unknown id leaves every gate unchanged.
     */
    public synchronized void updateGateWithState(long id, @DetectedGate.GATE_WRAPPER_STATE int gateState) {

        for (DetectedGate gate : detectedGates) {
            if (gate.getId() == id) {
                gate.setGateState(gateState);
                return;
            }
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the three states of the Boolean as the bytes 0, 1 and 2 that the Parcel
        // constructor decodes.
        dest.writeByte((byte) (sync == null ? 0 : sync ? 1 : 2));
    }
}
