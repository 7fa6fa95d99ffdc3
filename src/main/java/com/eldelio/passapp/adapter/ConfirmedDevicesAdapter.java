/*
 * Backs a list view of confirmed readers, filling each row with the Bluetooth device name, the
 * reader name and the reader serial of the Reader at that position.
 */
package com.eldelio.passapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.model.Reader;

import java.util.ArrayList;

public class ConfirmedDevicesAdapter extends ArrayAdapter<Reader> {

    public ConfirmedDevicesAdapter(@NonNull Context context, ArrayList<Reader> readers) {
        // Resource id 0 is passed because getView inflates its own row layout instead of relying
        // on ArrayAdapter's default text view.
        super(context, 0, readers);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        Reader reader = getItem(position);

        // Reuses the recycled row when one is given and inflates item_confirmed_device only when
        // there is none; the text views are looked up again on every call.
        if(null == view){
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_confirmed_device, parent, false);
        }

        TextView deviceName = view.findViewById(R.id.text_view_confirmed_device_name);
        deviceName.setText(reader.getBleDevice().getName());

        TextView readerName = view.findViewById(R.id.text_view_confirmed_reader_name);
        readerName.setText(reader.getReaderName());

        TextView readerSerial = view.findViewById(R.id.text_view_confirmed_reader_serial);
        readerSerial.setText(reader.getReaderSerial());

        return view;
    }
}
