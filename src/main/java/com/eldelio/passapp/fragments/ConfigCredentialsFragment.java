/*
 * Collects Wi-Fi SSID and password text and shows a list built for the most recent BLE device.
 * Each edit in either field posts the whole current text as a sticky WifiSSIDInput or
 * WifiPasswordInput event, so subscribers that register later still get the latest value. The
 * fragment registers on the default EventBus when its view is created and unregisters when the
 * view is destroyed. Between those points, each sticky RxBleDevice event rebuilds the list
 * adapter.
 */
package com.eldelio.passapp.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.polidea.rxandroidble.RxBleDevice;
import com.eldelio.passapp.R;
import com.eldelio.passapp.adapter.DevicesCredentialsAdapter;
import com.eldelio.passapp.data.model.Reader;
import com.eldelio.passapp.event.WifiPasswordInput;
import com.eldelio.passapp.event.WifiSSIDInput;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConfigCredentialsFragment extends Fragment{

    final String TAG = ConfigCredentialsFragment.class.getSimpleName();

    EditText ssidEditText;
    EditText passwordEditText;
    ListView readersList;
    /**
     * Reused across events but cleared on each one, so it never holds more than one device.
     */
    ArrayList<RxBleDevice> devices =new ArrayList<>();
    /**
     * Passed to every new adapter; nothing in this class adds to it.
     */
    ArrayList<Reader> readers= new ArrayList<>() ;
    DevicesCredentialsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_config_credentials,container,false);
        ssidEditText = view.findViewById(R.id.edit_text_wifi_ssid);
        passwordEditText = view.findViewById(R.id.edit_text_wifi_password);
        readersList = view.findViewById(R.id.list_readers);

        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left
        // empty.
        ssidEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The post is sticky, so each keystroke replaces the stored WifiSSIDInput with the
                // full field text. For example, typing "ab" posts "a" and then "ab".
                EventBus.getDefault().postSticky(new WifiSSIDInput(ssidEditText.getText().toString()));
            }
        });

        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                EventBus.getDefault().postSticky(new WifiPasswordInput(passwordEditText.getText().toString()));
            }
        });

        // Registered once the list exists, and again for each new view; registering also delivers
        // any sticky RxBleDevice event already posted.
        EventBus.getDefault().register(this);
        return view ;
    }

    @Subscribe(sticky = true)
    public void onBleEvent(RxBleDevice device){
        // Clearing first makes the list hold only this event's device, so the loop logs one name
        // and the adapter receives a one-item list.
        devices.clear();
        devices.add(device);

        for(int i=0 ;i<devices.size();i++){
            Log.i(TAG, "Checked Device: "+devices.get(i).getName());
        }

        // Always true right after the add, so a new adapter replaces the previous one on every
        // event.
        if(!devices.isEmpty()){
            adapter = new DevicesCredentialsAdapter(getActivity(),devices,readers);
            readersList.setAdapter(adapter);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so a destroyed view stops receiving events
        // and a recreated one registers once again. Sticky events stay stored on the bus after
        // unregistering.
        EventBus.getDefault().unregister(this);
    }
}
