/*
 * Shows access points in a RecyclerView, one row per list element, using either a small or a
 * regular layout chosen by the viewType given to the constructor, so all rows share one type.
 * Binding stores the row position as the open button's tag. The click listener set in
 * onCreateViewHolder reads that tag back, picks the access point and posts a RemotePassRequest on
 * the default EventBus. Each row shows a name, or a serial-based title for public SDK points, plus
 * a logo loaded with Picasso or a default drawable.
 */
package com.eldelio.passapp.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.privilor.sdk.model.base.AccessPoint;
import com.eldelio.passapp.R;
import com.eldelio.passapp.data.model.DCCustomDesign;
import com.eldelio.passapp.event.RemotePassRequest;
import com.eldelio.passapp.utils.ImageLoadingUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class AccessPointsAdapter extends RecyclerView.Adapter<AccessPointsAdapter.ViewHolder>{

    /**
     * Compared with the adapter's single viewType when inflating and when choosing the request
     * type; any other value selects the regular layout.
     */
    public static final int VIEW_TYPE_SMALL = 1;
    private final Handler handler;
    /**
     * Returned for every position by getItemViewType; it stays 0 when the single-argument
     * constructor is used, which selects the regular layout.
     */
    private int viewType;
    private List<? extends AccessPoint> mAccessPoints;
    private OnAdapterItemClickListener onAdapterItemClickListener;
    /**
     * Optional; when non-null, its label color is applied to every row's name.
     */
    private DCCustomDesign customDesign;

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView issuerLogo;
        TextView accessPointName;
        Button openButton;

        public ViewHolder(View itemView) {
            super(itemView);
            issuerLogo = itemView.findViewById(R.id.ivIssuerLogo);
            accessPointName = itemView.findViewById(R.id.accessPointName);
            PulsatorLayout pulsatorLayout = itemView.findViewById(com.privilor.R.id.pulsator);
            openButton = itemView.findViewById(R.id.openBT);
        }
    }

    /**
     * Delegates to the list constructor first so the list and Handler are set, then stores the
     * layout type and design.
     */
    public AccessPointsAdapter(int viewType, List<? extends AccessPoint> accessPoints, DCCustomDesign customDesign) {
        this(accessPoints);
        this.viewType = viewType;
        this.customDesign = customDesign;
    }

    /**
     * Handler's no-argument constructor binds to the calling thread's Looper, so this must run on
     * a thread that has one, normally the main thread.
     */
    public AccessPointsAdapter(List<? extends AccessPoint> accessPoints) {
        mAccessPoints = accessPoints;
        handler = new Handler();
    }

    /**
     * Reuses the object when it is already the app's AccessPoint model and otherwise wraps the SDK
     * object in a new app model, so the event always carries the app type; requestType is 2 for
     * small rows and 3 for regular ones.
     */
    private void onAdapterItemClick(AccessPoint accessPoint, int requestType){
        com.eldelio.passapp.data.model.AccessPoint dataPoint;
        if (accessPoint instanceof com.eldelio.passapp.data.model.AccessPoint)
            dataPoint = (com.eldelio.passapp.data.model.AccessPoint)accessPoint;
        else
            dataPoint = new com.eldelio.passapp.data.model.AccessPoint(accessPoint);

        EventBus.getDefault().post(new RemotePassRequest(dataPoint, requestType));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Inflate the custom layout
        View accessPointView;

        if(viewType == VIEW_TYPE_SMALL)
            accessPointView = inflater.inflate(R.layout.item_access_point_small, parent, false);
        else
            accessPointView = inflater.inflate(R.layout.item_access_point, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(accessPointView);

        // Small items send request type 2, regular items request type 3
        viewHolder.openButton.setOnClickListener(view -> {
            // The tag holds the position written in onBindViewHolder; getItemViewType ignores its
            // argument, so the request type depends only on the adapter's viewType.
            onAdapterItemClick(mAccessPoints.get((Integer)view.getTag()),
                    getItemViewType((Integer)view.getTag()) == VIEW_TYPE_SMALL ? 2
                            : 3);
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
                // Get the data model based on position
        AccessPoint accessPoint = mAccessPoints.get(position);

        // Set item views based on the data model
        viewHolder.openButton.setTag(position);

        // Only SDK access points marked "public_access" get the generated title, e.g. serial "A12"
        // is formatted into public_gate_title; the app model always shows its own name.
        if(("public_access".equals(accessPoint.getPrivacyType())) &&
                !(accessPoint instanceof com.eldelio.passapp.data.model.AccessPoint)) {
            String publicGateTitle = viewHolder.itemView.getContext().getString(R.string.public_gate_title, accessPoint.getSerialNumber());
            viewHolder.accessPointName.setText(publicGateTitle);
        } else
            viewHolder.accessPointName.setText(accessPoint.getName());

        // Only the app model carries a type icon, so SDK access points always show the default
        // logo.
        if(accessPoint instanceof com.eldelio.passapp.data.model.AccessPoint){
            com.eldelio.passapp.data.model.AccessPoint appAccessPoint = (com.eldelio.passapp.data.model.AccessPoint) accessPoint;
            // When the type icon is null, the default logo is shown for this bind.
            if(appAccessPoint.getTypeIcon() != null)
                Picasso.with(viewHolder.itemView.getContext())
                        .load(appAccessPoint.getTypeIcon())
                        .transform(ImageLoadingUtil.getCircularTransformation())
                        .fit()
                        .placeholder(ContextCompat.getDrawable(viewHolder.itemView.getContext(),
                                R.drawable.ic_pass_app_black_120)
                        )
                        .into(viewHolder.issuerLogo);
            else {
                // Cancelling any pending Picasso load into this recycled ImageView keeps an image
                // from an earlier row from landing over the default logo.
                Picasso.with(viewHolder.itemView.getContext()).cancelRequest(viewHolder.issuerLogo);
                viewHolder.issuerLogo.setImageResource(R.drawable.ic_pass_app_black_120);
            }
        }
        else
            viewHolder.issuerLogo.setImageResource(R.drawable.ic_pass_app_black_120);

        // Without a custom design the color is never set here, so rows keep the layout's text
        // color.
        if(customDesign != null)
            viewHolder.accessPointName.setTextColor(customDesign.getLabelColorInt());

    }
    @Override
    public int getItemCount() {
        return mAccessPoints.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * Swaps in the new list reference and redraws every row.
     */
    public void setAccessPoints(List<? extends AccessPoint> accessPoints) {
        mAccessPoints = accessPoints;
        notifyDataSetChanged();
    }

    public void setOnAdapterItemClickListener(OnAdapterItemClickListener onAdapterItemClickListener) {
        this.onAdapterItemClickListener = onAdapterItemClickListener;
    }

    public interface OnAdapterItemClickListener {
        void onAdapterViewClick(View view);
    }
}
