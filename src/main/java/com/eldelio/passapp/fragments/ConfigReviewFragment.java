/*
 * Shows the BLE readers that have been confirmed, as a list. onCreateView inflates the layout and
 * finds the ListView, and only then registers with EventBus, so a sticky Reader delivered during
 * registration already has a list to fill. Each Reader is added to confirmedReaders unless it is
 * already there, and the adapter is rebuilt over the whole list. onDestroyView unregisters when
 * the view goes.
 */
package com.eldelio.passapp.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eldelio.passapp.R;
import com.eldelio.passapp.adapter.ConfirmedDevicesAdapter;
import com.eldelio.passapp.data.model.Reader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConfigReviewFragment extends Fragment {
    ConfirmedDevicesAdapter confirmedDevicesAdapter;
    ListView confirmedDevicesList;
    final String logTag = ConfigReviewFragment.class.getSimpleName();
    /**
     * Belongs to the fragment, not the view, so readers collected before the view was recreated
     * are shown again.
     */
    ArrayList<Reader> confirmedReaders = new ArrayList<>();

    @Subscribe(sticky = true)
    public void onBleEvent(Reader reader) {
        Log.i(logTag, "Confirmed Reader: " + reader.getReaderName());
        // contains() relies on Reader.equals, so a sticky Reader delivered again after
        // re-registration is not duplicated.
        if (!confirmedReaders.contains(reader))
            confirmedReaders.add(reader);
        // A new adapter is built over the full list on every event, rather than the old one being
        // told about the change.
        confirmedDevicesAdapter = new ConfirmedDevicesAdapter(getActivity(), confirmedReaders);
        confirmedDevicesList.setAdapter(confirmedDevicesAdapter);
        // Sets the list to full width and wrap-content height each time the adapter is replaced.
        confirmedDevicesList.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_config_review, container, false);
        confirmedDevicesList = root.findViewById(R.id.list_confirmed_devices);
        // Registered once the list exists, and again for each new view; a sticky Reader is
        // delivered at once.
        EventBus.getDefault().register(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the EventBus registration made in onCreateView, at the point the list view goes away.
        EventBus.getDefault().unregister(this);
    }
}
