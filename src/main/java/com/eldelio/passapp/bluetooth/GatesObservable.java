/*
 * Keeps a shared record of detected gates and tells observers about each sighting. AddItem stamps
 * the item with the current time, stores it in one of two maps, drops entries older than
 * deviceFoundExpired seconds and then posts a notification through a handler that the constructor
 * starts on a background thread. Until that thread has set customHandler, items are still stored
 * and expired but observers get nothing. AttemptFindOpenGate locks on this object while it reads
 * getAccessPointsDetails, the same monitor that AddItem holds.
 */
package com.eldelio.passapp.bluetooth;

import android.util.LongSparseArray;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.TimeUnit;

/**
 * Holds the detected BLE gates. Gates the user has access to are kept by access point id, the others by device name.
 * Entries not seen for longer than {@code deviceFoundExpired} seconds are dropped, and observers are notified
 * of every added item together with the id of the last expired one.
 */
public class GatesObservable extends Observable {
    private final LongSparseArray<AccessPointDetails> accessPointsDetails = new LongSparseArray<>();
    private final HashMap<String, AccessPointDetails> otherAPs = new HashMap<>();
    private final int deviceFoundExpired = 20;
    /**
     * Written by the starter thread and read by AddItem on other threads; volatile makes the
     * assigned handler visible to them.
     */
    private volatile CustomHandler customHandler;

    public GatesObservable() {
        Thread handlerStarter = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    CustomHandler handler = new CustomHandler();
                    handler.start();
                    customHandler = handler;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        handlerStarter.setPriority(Thread.MAX_PRIORITY);
        handlerStarter.start();
    }

    /**
     * Adds a single item to the list
     *
     * @param item Gate
     */
    public synchronized void AddItem(final AccessPointDetails item) {
        Long expiredItem = null;
        long now = new Date().getTime();
        // lastRssiValue holds the time of the last sighting in milliseconds here; both expiry
        // loops subtract it from now, so the new item gives a difference of 0 and is kept.
        item.lastRssiValue = now;
        if (item.isUserHasAccess()) {
            accessPointsDetails.put(item.accessPoint.getId(), item);
        } else {
            otherAPs.put(item.bluetoothDevice.getName(), item);
        }

        try {
            // Walks backwards so removeAt does not shift entries not yet visited. Seconds are
            // truncated, so an entry seen 20.9 s ago stays and one seen 21.2 s ago is removed. If
            // several expire, only the id removed last, the one at the lowest index, is reported.
            for (int i = accessPointsDetails.size() - 1; i >= 0; i--) {
                AccessPointDetails accessPointDetails = accessPointsDetails.valueAt(i);
                long diff = now - accessPointDetails.lastRssiValue;
                if (diff > 0) {
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);

                    if (seconds > deviceFoundExpired) {
                        expiredItem = accessPointDetails.getAccessPoint().getId();
                        accessPointsDetails.removeAt(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Removes through the iterator so the HashMap is not changed behind the loop; entries
            // expired here are not reported to observers.
            for (Iterator<Map.Entry<String, AccessPointDetails>> it = otherAPs.entrySet().iterator(); it.hasNext(); ) {
                AccessPointDetails accessPointDetails = it.next().getValue();
                long diff = now - accessPointDetails.lastRssiValue;
                if (diff > 0) {
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);

                    if (seconds > deviceFoundExpired) {
                        it.remove();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (customHandler != null) {
            final Long expiredItemToSend = expiredItem;
            // Observers receive a two-element array: the expired access point id, or null if none
            // expired, and the added item.
            customHandler.postTask(new Runnable() {
                @Override
                public void run() {
                    try {
                        setChanged();
                        notifyObservers(new Object[]{expiredItemToSend, item});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public void ClearItems() {
        accessPointsDetails.clear();
        setChanged();
        notifyObservers();
    }

    public LongSparseArray<AccessPointDetails> getAccessPointsDetails() {
        return accessPointsDetails;
    }

    public HashMap<String, AccessPointDetails> getOtherAPs() {
        return otherAPs;
    }
}
