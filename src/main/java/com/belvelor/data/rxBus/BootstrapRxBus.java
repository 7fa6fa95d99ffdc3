package com.belvelor.data.rxBus;

import com.eldelio.passapp.utils.RxBus;

/**
 * The library's name for the app's event bus: send and toObservable are RxBus's own.
 */
public class BootstrapRxBus extends RxBus {

    private static BootstrapRxBus sRxBus;

    /**
     * Created on the first call and then kept for the life of the process.
     */
    public static BootstrapRxBus getRxBus() {
        if (sRxBus == null) {
            sRxBus = new BootstrapRxBus();
        }
        return sRxBus;
    }
}
