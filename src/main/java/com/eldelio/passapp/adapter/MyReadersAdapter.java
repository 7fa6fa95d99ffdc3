/*
 * Lists card readers grouped by project in one flat list that mixes header entries, which carry
 * only a project name, with reader entries that carry an AccessPoint. An entry whose access point
 * is null is a header. That choice drives the view type, the layout inflated and the views the
 * holder looks up, so all three stay in step. Taps on reader rows go to an AccessPointClicked
 * callback with the whole entry.
 */
package com.eldelio.passapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldelio.passapp.R;

import java.util.ArrayList;
import java.util.List;

public class MyReadersAdapter extends RecyclerView.Adapter<MyReadersAdapter.ViewHolder> {
    private final AccessPointClicked accessPointClicked;
    /**
     * Owned by the adapter and returned as-is by getCustomAccessPoints, so a caller that changes
     * the returned list changes what is shown.
     */
    private List<CustomAccessPoint> customAccessPoints = new ArrayList<>();

    public MyReadersAdapter( AccessPointClicked accessPointClicked) {

        this.accessPointClicked = accessPointClicked;
    }

    /**
     * Appends instead of replacing, so calling it twice with the same entries lists them twice. No
     * notify is sent, so the redraw is left to the caller.
     */
    public void AddAll(List<CustomAccessPoint> customAccessPoints) {
        this.customAccessPoints.addAll(customAccessPoints);
    }

    public List<CustomAccessPoint> getCustomAccessPoints() {
        return customAccessPoints;
    }

    @Override
    public int getItemCount() {
        return customAccessPoints.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, the list [header Office, reader A, reader B] gives view types 0, 1, 1,
        // which are the ordinals of Header and AccessPoint.
        return (customAccessPoints.get(position).accessPoint == null) ? CustomItemType.Header.ordinal() : CustomItemType.AccessPoint.ordinal();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CustomAccessPoint customAccessPoint = customAccessPoints.get(position);
        // The holder's own view type is mapped back into the enum, so the branch taken always
        // matches the views that holder looked up.
        switch (CustomItemType.values()[holder.getItemViewType()]) {
            case Header:
                holder.titleTV.setText(customAccessPoint.projectName);
                break;
            case AccessPoint:
                com.eldelio.passapp.data.model.AccessPoint accessPoint = customAccessPoint.accessPoint;
                holder.deviceNameTV.setText(accessPoint.getName());
                holder.deviceMacAddressTV.setText(accessPoint.getSerialNumber());
                // The selection radio button in the shared device layout is hidden in this list.
                holder.rbSelectedDevice.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a null callback the rows do nothing on tap instead of throwing.
                        if (accessPointClicked != null)
                            accessPointClicked.Clicked(customAccessPoint);
                    }
                });
                break;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Header rows use the project title layout; every other type uses the device row layout.
        if (CustomItemType.values()[viewType] == CustomItemType.Header)
            view = inflater.inflate(R.layout.project_title_text_view, parent, false);
        else
            view = inflater.inflate(R.layout.item_device, parent, false);
        return new ViewHolder(view, viewType);
    }

    /**
     * The ordinals serve as view type numbers and are mapped back with values(), so reordering the
     * constants changes which layout each number means.
     */
    private enum CustomItemType {Header, AccessPoint}


    public interface AccessPointClicked {
        void Clicked(CustomAccessPoint customAccessPoint);
    }

    /**
     * One list entry: a null accessPoint marks it as a project header, and the entry, issuerId
     * included, is what the click callback receives.
     */
    public static class CustomAccessPoint {
        public CustomAccessPoint(String projectName, long issuerId, com.eldelio.passapp.data.model.AccessPoint accessPoint) {
            this.projectName = projectName;
            this.issuerId = issuerId;
            this.accessPoint = accessPoint;
        }

        String projectName;

        public com.eldelio.passapp.data.model.AccessPoint getAccessPoint() {
            return accessPoint;
        }

        public long getIssuerId() {
            return issuerId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setAccessPoint(com.eldelio.passapp.data.model.AccessPoint accessPoint) {
            this.accessPoint = accessPoint;
        }

        public void setIssuerId(long issuerId) {
            this.issuerId = issuerId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        long issuerId;
        com.eldelio.passapp.data.model.AccessPoint accessPoint;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTV;
        public TextView deviceNameTV;
        public TextView deviceMacAddressTV;
        public RadioButton rbSelectedDevice;

        /**
         * Only the views of the chosen layout are looked up. On a header holder the device fields
         * stay null, and on a reader holder titleTV stays null.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            if (CustomItemType.values()[viewType] == CustomItemType.Header)
                titleTV = itemView.findViewById(R.id.title_tv);
            else {
                deviceNameTV = itemView.findViewById(R.id.text_view_device_name);
                deviceMacAddressTV = itemView.findViewById(R.id.text_view_mac_address);
                rbSelectedDevice = itemView.findViewById(R.id.check_box_select_device);
            }
        }


    }
}
