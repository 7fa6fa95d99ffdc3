/*
 * Tracks one attempt to open a gate for a pass and delivers one terminal outcome per attempt to
 * its registered callbacks. Initialize registers the first callback and arms an optional timeout
 * timer. Success, Failure, TimeOut and AccessPointCostNotCovered each notify every callback, then
 * mark the event expired and cancel the timer under a shared lock, so whichever outcome arrives
 * first wins and later ones are ignored. ResetEvent re-arms the same event for another attempt.
 * AccessPointHasCost separately asks the user, on the main thread, to accept a charge.
 */
package com.eldelio.passapp.bluetooth;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvelor.dagger.component.ApplicationComponent;
import com.eldelio.passapp.R;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.data.model.AccessPoint;
import com.eldelio.passapp.data.model.Pass;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class OpenGateEvent{
    /**
     * Filled by the component injection in the constructor, and read right after it for the pass
     * lookup.
     */
    @Inject
    DBCacheManager cacheManager;
    private boolean accessPointCostCovered;
    /**
     * Seconds before TimeOut fires; null disables the timer in both Initialize and ResetEvent.
     */
    private final Integer timeoutSecs;
    private Timer timeoutTimer;
    private String passSerial;
    private Long accessPointId;
    private Pass pass;
    private boolean usingPassBleRange;
    private final List<OpenGateCallback> openGateCallbacks = new ArrayList<>();
    /**
     * Once true, every outcome method and AddCallback do nothing until ResetEvent or
     * setEventExpired clears it.
     */
    private Boolean eventExpired = false ;
    private final Object lock = new Object();
    /**
     * When set, Success posts callbacks to this handler's looper; the other outcomes run callbacks
     * on the calling thread.
     */
    private Handler handler;

    public OpenGateEvent(Long passId,
                         String serial,
                         Long accessPointId,
                         boolean usingPassBleRange,
                         Integer timeoutSecs,
                         @Nullable Looper scope) {
        this.passSerial = serial;
        this.accessPointId = accessPointId;
        this.usingPassBleRange = usingPassBleRange;
        this.timeoutSecs = timeoutSecs;
        if(scope!= null) {
            this.handler = new Handler(scope);
        }
        // This injection has to come first because cacheManager is null until it runs.
        ApplicationComponent.Companion.get().inject(this);

        // Without a pass id, the pass is resolved from the access point, and a lookup exception is
        // swallowed and leaves pass null. On the pass-id path, exceptions propagate out of the
        // constructor.
        if(passId == null) {
            try {
                pass = cacheManager.findPassByAccessPointId(accessPointId);
            }catch (Exception ex){ex.printStackTrace();}
        }else {
            pass = cacheManager.findPassById(passId);
        }
    }

    /**
     * Every outcome method calls this inside the lock. Timer allows cancel from within its own
     * task, so TimeOut can stop the thread it runs on.
     */
    private void CancelTimer() {
        try {
            if(timeoutTimer != null) {
                timeoutTimer.cancel();
            }
            timeoutTimer = null;
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable "Processing" dialog on the given context; AccessPointHasCost calls it
     * from the agree button, which runs on the main thread.
     */
    static void ChargeForAP(final Context context, Runnable onFailure, Runnable onCancel, AccessPoint accessPoint, long passId, OpenGateEvent openGateEvent) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle("Processing");
        builder.setMessage("Please wait ...");
        builder.show();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Runs on the Timer thread, so the callbacks' TimeOut methods execute there rather than on the
     * handler.
     */
    private void TimeOut() {
        try {
            synchronized (lock) {
                if (!this.eventExpired) {
                    for (OpenGateCallback callback : this.openGateCallbacks) {
                        callback.TimeOut();
                    }
                    this.eventExpired = true;
                    CancelTimer();
                }
            }
        }catch (Exception ex){ex.printStackTrace();}
    }

    /**
     * Terminal outcome that hands the access point to each callback's AccessPointHasCost before
     * expiring the event.
     */
    public void AccessPointCostNotCovered(AccessPoint accessPoint) {
        try {
            synchronized (lock) {
                if (!this.eventExpired) {
                    for (OpenGateCallback callback : this.openGateCallbacks) {
                        callback.AccessPointHasCost(accessPoint);
                    }
                    this.eventExpired = true;
                    CancelTimer();
                }
            }
        }catch (Exception ex){ex.printStackTrace();}
    }

    /**
     * Posts to the main looper because the dialog must be built on a UI thread. The posted work
     * reads the pass fresh from the cache by passId instead of using the pass field.
     */
    public void AccessPointHasCost(final Context context, final long passId, final AccessPoint accessPoint, final OpenGateEvent openGateEvent, final Runnable onSuccess, final Runnable onCancel) {
        new Handler(Looper.getMainLooper()).post(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Pass pass = cacheManager.findPassById(passId);
                            // && binds before ||, so the dialog appears only for a chargeable pass
                            // that has no schedule or has a valid one. Example: chargeable,
                            // hasSchedule true, scheduleValid false makes both sides false, so no
                            // dialog is shown and no runnable is called.
                            if(pass.isChargeable() && pass.isPassScheduleValid() && pass.hasSchedule() || pass.isChargeable() && !pass.hasSchedule()) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setCancelable(false);
                                builder.setTitle(context.getString(R.string.payment_rquired));
                                builder.setMessage(context.getString(R.string.msg_pass_cost) + accessPoint.getCostPerPass() + context.getString(R.string.payment_amount));
                                builder.setPositiveButton(context.getString(R.string.agree), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        ChargeForAP(context, onSuccess, onCancel, accessPoint, passId, openGateEvent);
                                    }
                                });
                                builder.setNegativeButton(context.getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // onCancel may be null, so the cancel button then only
                                        // dismisses the dialog.
                                        if (onCancel != null) {
                                            onCancel.run();
                                        }
                                    }
                                });
                                builder.show();
                            }
                        } catch (Exception ex) {
                            // Any failure, such as a null pass from the lookup, runs onCancel.
                            // That call is guarded so a throwing cancel handler does not escape
                            // the runnable.
                            ex.printStackTrace();
                            try {
                                if (onCancel != null) {
                                    onCancel.run();
                                }
                            } catch (Exception ignore) {
                                ignore.printStackTrace();
                            }
                        }
                    }
                }
        );
    }

    /**
     * Returns false when the event has already finished, so a late joiner learns it missed the
     * outcome. A successful add also cancels the timeout, so from then on only an explicit outcome
     * or ResetEvent ends the wait.
     */
    public boolean AddCallback(OpenGateCallback openGateCallback){
        synchronized (lock) {
            boolean ret = false;
            if (!this.eventExpired) {
                this.openGateCallbacks.add(openGateCallback);
                ret = true;
                CancelTimer();
            }
            return ret;
        }
    }

    public void Failure() {
        try {
            synchronized (lock) {
                if (!this.eventExpired) {
                    for (OpenGateCallback callback : this.openGateCallbacks) {
                        callback.Failure();
                    }
                    this.eventExpired = true;
                    CancelTimer();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds the first callback without taking the lock, and ResetEvent relies on it being at index
     * 0. With timeoutSecs 5, TimeOut fires after 5000 ms unless an outcome cancels the timer
     * first.
     */
    public void Initialize(@NonNull OpenGateCallback callback){
        openGateCallbacks.add(callback);
        if (timeoutSecs != null) {
            timeoutTimer = new Timer();
            timeoutTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    TimeOut();
                }
            }, TimeUnit.SECONDS.toMillis(timeoutSecs));
        }
    }

    /**
     * Initialize must already have added a callback, or get(0) throws. The old timer is cancelled
     * and purged, a new one is armed, the expired flag is cleared, and every callback except the
     * first is dropped, so joiners from the previous attempt get no further outcomes.
     */
    public void ResetEvent(){
        if (timeoutSecs != null) {
            if(timeoutTimer != null) {
                try {
                    timeoutTimer.cancel();
                    timeoutTimer.purge();
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
            timeoutTimer = new Timer();
            timeoutTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    TimeOut();
                }
            }, TimeUnit.SECONDS.toMillis(timeoutSecs));
        }
        synchronized (lock) {
            this.eventExpired = false;
            OpenGateCallback callback = this.openGateCallbacks.get(0);
            this.openGateCallbacks.clear();
            this.openGateCallbacks.add(callback);
        }
    }

    /**
     * Callbacks go through the handler when one is set, otherwise they run inline. This
     * outcome cancels the timer; a later TimeOut is ignored because the event is already expired.
     */
    public void Success() {
        try {
            synchronized (lock) {
                if (!this.eventExpired) {
                    for (final OpenGateCallback callback : this.openGateCallbacks) {
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                callback.Success();
                            }
                        };
                        if (handler == null) {
                            runnable.run();
                        } else {
                            handler.post(runnable);
                        }
                    }
                    // The flag is set before posted callbacks run, so any outcome arriving in
                    // between is already ignored.
                    this.eventExpired = true;
                    CancelTimer();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Long getAccessPointId() {
        return accessPointId;
    }

    public Pass getPass() {
        return pass;
    }

    public String getPassSerial() {
        return passSerial;
    }

    public boolean isAccessPointCostCovered() {
        return accessPointCostCovered;
    }

    /**
     * Reads the flag without taking the lock.
     */
    public boolean isExpired() {
        return this.eventExpired;
    }

    public boolean isUsingPassBleRange() {
        return usingPassBleRange;
    }

    public void setAccessPointCostCovered(boolean accessPointCostCovered) {
        this.accessPointCostCovered = accessPointCostCovered;
    }

    public void setAccessPointId(Long accessPointId) {
        this.accessPointId = accessPointId;
    }

    /**
     * Changes the flag directly, without cancelling the timer or notifying callbacks.
     */
    public void setEventExpired(Boolean eventExpired) {
        this.eventExpired = eventExpired;
    }

    /**
     * Only affects how Success delivers callbacks.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setPass(Pass pass) {
        this.pass = pass;
    }

    public void setPassSerial(String passSerial) {
        this.passSerial = passSerial;
    }

    /**
     * The timer given here is the one that CancelTimer and ResetEvent will cancel.
     */
    public void setTimeoutTimer(Timer timeoutTimer) {
        this.timeoutTimer = timeoutTimer;
    }

    public void setUsingPassBleRange(boolean usingPassBleRange) {
        this.usingPassBleRange = usingPassBleRange;
    }
}
