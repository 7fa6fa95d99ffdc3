package com.eldelio.passapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.polidea.rxandroidble.RxBleDevice;
import com.eldelio.passapp.R;
import com.eldelio.passapp.data.model.Reader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * A custom adapter that will be bound to the ListView.
 * The way it works is, based on the size of the array devicesList, it will call the getView() method ,
 * provide the item at that position, position for eg. 0,1 and so on,
 * the view at that position , and the parent view group that is, the listview
 */
public class DevicesCredentialsAdapter extends ArrayAdapter<RxBleDevice> {

    public  DevicesCredentialsAdapter(@NonNull Context context, ArrayList<RxBleDevice>  devicesList, ArrayList<Reader> readers) {
        // The resource id 0 is never used, because getView inflates item_credentials_device
        // itself.
        super(context, 0, devicesList);
    }


    /**
     * @param position    Position of the item whose data we want within the adapter's
     *                    data set.
     * @param convertView The old view to reuse (recycled)
     * @param parent      The parent that this view will eventually be attached to
     * @return returns the view for each item.
     **/
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        final RxBleDevice device = getItem(position);
        // check if the view already exists , if false inflate the view and update its views
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_credentials_device, parent, false);
        }
        TextView deviceName = convertView.findViewById(R.id.text_view_confirmed_device_name);
        final EditText readerName = convertView.findViewById(R.id.edit_text_reader_name);
        final TextView readerNameTV = convertView.findViewById(R.id.text_view_reader_name);
        final Button doneBtn = convertView.findViewById(R.id.btn_done_naming);
        // A recycled view may still show the named state of another device, so reset the row.
        readerName.setText("");
        readerName.setError(null);
        readerName.setVisibility(View.VISIBLE);
        doneBtn.setVisibility(View.VISIBLE);
        readerNameTV.setText("");
        readerNameTV.setVisibility(View.GONE);

        // A recycled view gets a new listener, so a click posts the device for this position, not
        // the one the view showed before.
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a zero-length name is rejected; a name of spaces passes.
                if (readerName.getText().toString().length() == 0) {
                    readerName.setError("Name must be present!");
                } else {
                    Reader reader = new Reader(readerName.getText().toString(), device);
                    // The Reader goes to the default EventBus for any registered subscriber. After
                    // that the row swaps the input and button for a read-only label.
                    EventBus.getDefault().post(reader);
                    doneBtn.setVisibility(View.GONE);
                    readerName.setVisibility(View.GONE);
                    readerNameTV.setText(readerName.getText().toString());
                    readerNameTV.setVisibility(View.VISIBLE);
                }
            }
        });

        // Populate the data into the template view using the data object
        deviceName.setText(device.getName());
        // Return the completed view to render on screen
        return convertView;
    }
}
