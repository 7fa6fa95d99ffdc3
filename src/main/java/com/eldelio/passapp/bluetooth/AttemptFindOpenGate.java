package com.eldelio.passapp.bluetooth;

import android.util.Log;

import com.eldelio.passapp.data.model.AccessPoint;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.utils.PassUtils;

/**
 * Evaluates one OpenGateEvent against the first detected accessible gate that matches its pass
 * serial or its access point id. If nothing matches, every flag stays false except costCovered.
 */
class AttemptFindOpenGate {
    boolean isAllowed;
    boolean costCovered;
    boolean isPassBlocked;
    boolean isOutOfRange;
    boolean isBusy;
    boolean isRemoteBlocked;
    AccessPoint matchedAccessPoint;
    final OpenGateEvent event;

    AttemptFindOpenGate(MyBluetoothService myBluetoothService, OpenGateEvent event) {
        this.event = event;

        // Let's assume this until proven otherwise ...
        costCovered = true;

        synchronized (MyBluetoothService.gatesObservable) {
            for (int i = 0; i < MyBluetoothService.gatesObservable.getAccessPointsDetails().size(); i++) {
                AccessPointDetails accessPointDetails = MyBluetoothService.gatesObservable.getAccessPointsDetails().valueAt(i);
                AccessPoint accessPoint = accessPointDetails.getAccessPoint();
                // A gate matches on the pass serial or on the access point id; a null criterion
                // never matches.
                if (!((event.getPassSerial() != null && accessPointDetails.getPassWrapper().getSerial().contentEquals(event.getPassSerial())) || (event.getAccessPointId() != null && event.getAccessPointId() == accessPoint.getId()))) {
                    continue;
                }

                Pass pass = myBluetoothService.cacheManager.findPassById(accessPointDetails.getPassWrapper().getId());

                synchronized (myBluetoothService.bluetoothStateSync) {
                    if (!isBusy) {
                        // When using the pass BLE range, the gate must be within that range (and the schedule valid, if any)
                        if (event.isUsingPassBleRange()) {
                            // A gate is in range when its BLE range is at least the last RSSI's
                            // magnitude, and a scheduled pass must also be valid now. With range
                            // 70, a value of -60 is in range and -80 is not.
                            if ((accessPoint.getBleRange() >= Math.abs(accessPointDetails.getLastRSSIValue())) && pass.isPassScheduleValid() && pass.hasSchedule() || (accessPoint.getBleRange() >= Math.abs(accessPointDetails.getLastRSSIValue())) && !pass.hasSchedule()) {
                                isAllowed = true;
                            } else {
                                isOutOfRange = true;
                            }
                        } else if (PassUtils.validatePass(pass, myBluetoothService.cacheManager)) {
                            matchedAccessPoint = accessPoint;

                            // A free gate, or a cost the event already covers, allows the opening.
                            if (accessPoint.getCostPerPass() == 0 || event.isAccessPointCostCovered()) {
                                Log.i("charge", "MBS684");

                                isAllowed = true;
                            }

                            // A non-chargeable pass is allowed whatever the gate's cost, provided
                            // it has no schedule or its schedule is valid now.
                            if (!pass.isChargeable() && ((!pass.hasSchedule()) || (pass.isPassScheduleValid() && pass.hasSchedule()))) {
                                isAllowed = true;
                            }
                        }
                    }

                    // Only the first matching gate is evaluated; later matches are ignored.
                    return;
                }
            }
        }
    }
}
