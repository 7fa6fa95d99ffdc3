/*
 * Shows the Bluetooth devices reported by a scan as a list in which only one row can be selected,
 * and passes the chosen device to a callback. Devices arrive through append, which skips
 * duplicates. The selection is kept only as a row index, so every bind sets each radio button's
 * checked state from that index. A checked change stores the new index, rebinds all rows so the
 * earlier choice is cleared, then hands the device to the callback. ResetSelection clears the
 * index the same way.
 */
package com.eldelio.passapp.adapter;

import android.bluetooth.BluetoothDevice;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.polidea.rxandroidble.RxBleDevice;
import com.eldelio.passapp.R;

import java.util.ArrayList;

/**
 * An adapter for showing the list of observed Bluetooth devices inside a RecyclerView
 */
public class ScanResultsAdapter
        extends RecyclerView.Adapter<ScanResultsAdapter.ViewHolder> {

    /**
     * May be null; it is checked before each call, so the list still works without a listener.
     */
    private final BleDeviceChecked bleDeviceCheckedCallback;
    private ArrayList<BluetoothDevice> scannedDevices = new ArrayList<>();
    private ArrayList<RxBleDevice> checkedDevices = new ArrayList<>();

    /**
     * -1 selects nothing because row positions start at 0.
     */
    private int selectedPosition = -1;
    private static final int FADE_DURATION = 1000;

    public ScanResultsAdapter(BleDeviceChecked bleDeviceCheckedCallback) {
        this.bleDeviceCheckedCallback = bleDeviceCheckedCallback;
    }

    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    /**
     * Resetting the index alone would leave the visible buttons checked; the full rebind is what
     * unchecks them.
     */
    public void ResetSelection(){
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public interface BleDeviceChecked {
        void DeviceChecked(BluetoothDevice connectionObservable);
    }

    /**
     * contains relies on BluetoothDevice equality, so repeated scan reports of one device add no
     * row; after adding a third device, getItemCount() - 1 is 2, its new position.
     */
    public void append(BluetoothDevice bluetoothDevice) {
        if (!scannedDevices.contains(bluetoothDevice)) {  //add only if not already added!
            scannedDevices.add(bluetoothDevice);
            notifyItemInserted(getItemCount() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return scannedDevices.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        BluetoothDevice bluetoothDevice = scannedDevices.get(position);
        holder.tvDeviceName.setText(bluetoothDevice.getName());
        holder.tvDeviceMacAddress.setText(bluetoothDevice.getAddress());

        RadioButton radioButtonDeviceSelector = holder.rbSelectedDevice;

        // A recycled holder still carries the listener from its previous row, so it must be
        // removed first; otherwise setChecked would fire it during binding and change the
        // selection.
        radioButtonDeviceSelector.setOnCheckedChangeListener(null);
        radioButtonDeviceSelector.setChecked(position == selectedPosition);

        radioButtonDeviceSelector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //check for selection
                selectedPosition = holder.getAdapterPosition();
                // Rebinding every row is what unchecks the previously selected button, because
                // each bind compares its position with selectedPosition.
                notifyDataSetChanged();
                Log.i("CheckedDevice", scannedDevices.get(position).getName());
                if (bleDeviceCheckedCallback != null) {
                    // The device comes from the holder's current adapter position, so the callback
                    // gets the row that was tapped even if rows shifted after binding.
                    bleDeviceCheckedCallback.DeviceChecked(scannedDevices.get(selectedPosition));
                }
            }
        });


    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.item_device, viewGroup, false));
    }

    /**
     * Looks up the row's views once per inflated row, so a bind only sets text and checked state.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvDeviceName;
        public TextView tvDeviceMacAddress;
        public ViewHolder(View itemView) {
            super(itemView);
            tvDeviceName = itemView.findViewById(R.id.text_view_device_name);
            tvDeviceMacAddress = itemView.findViewById(R.id.text_view_mac_address);
            rbSelectedDevice = itemView.findViewById(R.id.check_box_select_device);
        }

        public RadioButton rbSelectedDevice;

    }

}
