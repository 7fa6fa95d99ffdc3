/*
 * Process-wide bus for connectivity state, backed by a BehaviorSubject. The subject is seeded with
 * the network state read when the bus is first created, so each subscriber immediately gets the
 * latest state and then every later send.
 */
package com.belvelor.data.rxBus;

import com.belvelor.BootstrapApp;
import com.belvelor.util.connectivity.Connectivity;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class BootstrapRxConnectivityBus {
    BehaviorSubject<BootstrapIsOnline> subject = BehaviorSubject.create(new BootstrapIsOnline(Connectivity.haveActiveNetwork(BootstrapApp.applicationContext)));

    private static BootstrapRxConnectivityBus sRxBus;

    /**
     * The application context must already be set before the first call, because creating the bus
     * reads it to seed the initial state.
     */
    public static BootstrapRxConnectivityBus getRxBus() {
        if (sRxBus == null) {
            sRxBus = new BootstrapRxConnectivityBus();
        }
        return sRxBus;
    }

    public void send(BootstrapIsOnline object) {
        subject.onNext(object);
    }

    public Observable<BootstrapIsOnline> toObservable() {
        return subject;
    }
}
