package com.eldelio.passapp.bluetooth;

import com.eldelio.passapp.data.model.AccessPoint;

/**
 * Receives the outcomes of one gate-open attempt, one method per terminal result.
 */
public interface OpenGateCallback {
        void Success();
        void Failure();
        void TimeOut();
        void AccessPointHasCost(AccessPoint am);
}
