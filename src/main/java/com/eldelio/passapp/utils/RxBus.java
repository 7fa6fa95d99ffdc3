/*
 * Process-wide event bus: send passes any object to everyone currently subscribed through
 * toObservable. Subscribers miss earlier events, since a PublishSubject keeps no history. The
 * serialized wrapper lets send be called from several threads.
 */
package com.eldelio.passapp.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {

    private static RxBus sRxBus = null;

    private final Subject<Object, Object> _bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getRxBus() {
        if(sRxBus == null)
            sRxBus = new RxBus();

        return sRxBus;
    }

    public static void send(Object o) {
        getRxBus()._bus.onNext(o);
    }

    public static Observable<Object> toObservable() {
        return getRxBus()._bus;
    }

}
