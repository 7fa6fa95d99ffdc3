/*
 * Turns connectivity bus events into online or offline callbacks for an activity. The subscription
 * is bound to the activity lifecycle until PAUSE, so it ends when the activity pauses and must be
 * made again after each resume. The bus replays its latest state, so a new subscriber hears the
 * current state at once.
 */
package com.belvelor.data.rxBus;

import com.belvelor.data.api.observable.ObservablesUtil;
import com.belvelor.util.BootstrapLogr;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class BootstrapRxBusMessages {
    private static BootstrapRxBus getRxBus() {
        return BootstrapRxBus.getRxBus();
    }

    private static BootstrapRxConnectivityBus getRxConnectivityBus() {
        return BootstrapRxConnectivityBus.getRxBus();
    }

    public static Subscription subscribeToConnectivityChange(Observable<ActivityEvent> lifecycle, BootstrapIsOnline.CallBack callBack) {

        // Events hop through the computation scheduler and reach the callback on the main thread,
        // so the callback may touch views.
        return ObservablesUtil.computationObservableActivity(lifecycle, ActivityEvent.PAUSE, getRxConnectivityBus().toObservable())
                .subscribe(new Action1<BootstrapIsOnline>() {
                    @Override
                    public void call(BootstrapIsOnline object) {
                        if (object.isOnline()) {
                            callBack.onIsOnline();
                        } else {
                            callBack.onIsOffline();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged here. Under the Rx contract, an error ends the
                        // subscription, so no later state changes are delivered.
                        BootstrapLogr.stackTrack(throwable);
                    }
                });
    }


}
