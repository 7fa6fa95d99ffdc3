/*
 * Sends a scanned code to the check-in API and reports the outcome to a ScanView. The two
 * checkInPass overloads differ only in whether an event id is part of each request. Both route the
 * scanned text by its shape: text starting with "+201" is posted as a phone through one reused
 * ScannedCheckInBody. Serials longer than 13 characters go to the dynamic pass endpoint, and all
 * others go to the regular pass endpoint. checkInPassByGeneralQr posts the permission and serial
 * together in one body and has its own result and error callbacks.
 */
package com.eldelio.passscan.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.belvelor.dagger.ScopeActivity;
import com.eldelio.passapp.data.api.body.CheckInSerialBody;
import com.eldelio.passapp.data.api.body.ScannedCheckInBody;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.model.PassScanResult;
import com.eldelio.passapp.presenter.base.BasePresenter;
import com.eldelio.passscan.data.api.body.ScannedByGeneralQrBody;
import com.eldelio.passscan.model.ScanResult;
import com.eldelio.passscan.view.ScanView;

import javax.inject.Inject;

import rx.Observable;

@ScopeActivity
public class ScanPresenter extends BasePresenter<ScanView> {

    /**
     * Created once and reused for every phone check-in, so each call overwrites the previous phone
     * before posting.
     */
    private ScannedCheckInBody scannedCheckInBody;

    @Inject
    public ScanPresenter() {
        scannedCheckInBody = new ScannedCheckInBody();
    }

    public void checkInPass(long permissionId, String serial) {

        view.showLoading(false);
        // On the phone path, a failure shows a toast and closes the host activity, so the view's
        // context must be an Activity.
        if (serial.startsWith("+201")) {
            scannedCheckInBody.setScannedPhone(serial);
            Observable<ScanResult> observable = IOObservables.getAPI().postScannedCheckIn(scannedCheckInBody, permissionId);
            bindLifecycleIo(observable)
                    .subscribe(result -> {
                                view.hideLoading();
                                view.showScanResult(result, false);
                            }
                            , error -> {
                                view.hideLoading();
                                Toast.makeText(view.getContext(), "Error, This number is not registered", Toast.LENGTH_LONG).show();
                                ((Activity) view.getContext()).finish();
                            });
        } else {
            Observable<ScanResult> observable;
            // Length decides the endpoint: a 14-character serial goes to the dynamic pass call, a
            // 13-character one to the regular pass call.
            if (serial.length() > 13) {
                observable = IOObservables.getAPI().checkInDynamicPassWithPermissionId(permissionId, new CheckInSerialBody(serial));
            } else {
                observable = IOObservables.getAPI().checkInPassWithPermissionId(permissionId, new CheckInSerialBody(serial));
            }
            bindLifecycleIo(observable)
                    .subscribe(result -> {
                        // Unlike the phone path, the result is shown before the loading view is
                        // hidden, and errors go to handleError.
                        view.showScanResult(result, false);
                        view.hideLoading();
                    }, this::handleError);
        }

    }

    /**
     * Uses the same routing as the two-argument overload, with eventId added to every request.
     */
    public void checkInPass(long permissionId, long eventId, String serial) {
        view.showLoading(false);
        if (serial.startsWith("+201")) {
            scannedCheckInBody.setScannedPhone(serial);
            Observable<ScanResult> observable = IOObservables.getAPI().postScannedCheckInWithEventId(scannedCheckInBody, permissionId, eventId);
            bindLifecycleIo(observable)
                    .subscribe(result -> {
                                view.hideLoading();
                                view.showScanResult(result, false);
                            }
                            , error -> {
                                view.hideLoading();
                                Toast.makeText(view.getContext(), "Error, This number is not registered", Toast.LENGTH_LONG).show();
                                ((Activity) view.getContext()).finish();
                            });
        } else {
            Observable<ScanResult> observable;
            if (serial.length() > 13) {
                observable = IOObservables.getAPI().checkInDynamicPassWithPermissionIdAndEventId(permissionId, eventId, new CheckInSerialBody(serial));
            } else {
                observable = IOObservables.getAPI().checkInPassWithPermissionIdAndEventId(permissionId, eventId, new CheckInSerialBody(serial));
            }
            bindLifecycleIo(observable)
                    .subscribe(result -> {
                        view.showScanResult(result, false);
                        view.hideLoading();
                    }, this::handleError);
        }
    }

    public void checkInPassByGeneralQr(int permissionId, String serial) {
        // Passes true to showLoading, where the other check-ins pass false. Any error is reported
        // by showScanError rather than handleError.
        view.showLoading(true);
        ScannedByGeneralQrBody body = new ScannedByGeneralQrBody(permissionId, serial);
        bindLifecycleIo(IOObservables.getAPI().postScannedCheckInByGeneralQr(body))
                .subscribe((PassScanResult result) -> {
                    view.hideLoading();
                    view.scanResult(result);
                }, error -> {
                    view.hideLoading();
                    view.showScanError();
                });
    }

}
