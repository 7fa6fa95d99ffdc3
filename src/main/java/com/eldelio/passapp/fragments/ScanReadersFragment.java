/*
 * Shows a list of nearby BLE readers behind a progress dialog until the first one is reported.
 * Once location permission is granted the list is set up hidden and the dialog is shown. Each
 * BleDevice event then closes the dialog on first arrival, reveals the list and scrolls it to its
 * last entry.
 */
package com.eldelio.passapp.fragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldelio.passapp.R;
import com.eldelio.passapp.adapter.ScanResultsAdapter;
import com.eldelio.passapp.bluetooth.BleDevice;
import com.eldelio.passapp.fragments.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.tajchert.nammu.PermissionCallback;

/**
 * Lists BLE readers announced through EventBus. It is registered in onCreateView and unregistered in
 * onDestroyView.
 */
public class ScanReadersFragment extends BaseFragment{


    private final String LOG_TAG = ScanReadersFragment.class.getSimpleName();
    /**
     * Created with null before the permission request, so it exists even if permission is refused.
     */
    ScanResultsAdapter resultsAdapter;
    RecyclerView devicesList;
    ProgressDialog scanProgressDialog;

    /**
     * Called on each BleDevice posted while the view exists. devicesList and scanProgressDialog
     * are assigned only in permissionGranted. The isShowing check makes the dismiss and reveal
     * happen once; after that each event only scrolls, e.g. with five items to position 4.
     */
    @Subscribe
    public void onBleDeviceEvent(BleDevice bleDevice){
        Log.i(LOG_TAG,"RecievedBleDevice: "+bleDevice.rxBleDevice.toString());
        if(scanProgressDialog.isShowing()) {
            scanProgressDialog.dismiss();
            devicesList.setVisibility(View.VISIBLE);
        }
        devicesList.scrollToPosition(resultsAdapter.getItemCount()-1);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(LOG_TAG,"onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_scan_readers, container, false);

        resultsAdapter = new ScanResultsAdapter(null);
        // Bluetooth LE scans on Android need location permission, which is why the coarse location
        // permission is asked under a Bluetooth title.
        requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION, new PermissionCallback() {
                    @Override
                    public void permissionGranted() {
                        devicesList = view.findViewById(R.id.devices_list);
                        devicesList.setHasFixedSize(true);
                        devicesList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        devicesList.setAdapter(resultsAdapter);
                        // Hidden until the first event, when onBleDeviceEvent shows it and closes
                        // the dialog.
                        devicesList.setVisibility(View.GONE);
                        scanProgressDialog = new ProgressDialog(getActivity());
                        scanProgressDialog.setMessage("Scanning readers!");
                        // A touch outside does not close the dialog; the first device event does.
                        scanProgressDialog.setCanceledOnTouchOutside(false);
                        scanProgressDialog.show();
                    }

                    @Override
                    public void permissionRefused() {

                    }
                }, "Access to Bluetooth",
                "Allow PassApp to use your device's Bluetooth");

        // Registered whether or not permission is granted.
        EventBus.getDefault().register(this);



        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(LOG_TAG,"onDestroyView");
        EventBus.getDefault().unregister(this);
    }
}
