/*
 * Shows a list of passes the user has shared onward, one row per pass with the owner's avatar,
 * name, creation date and a line saying whether a clone or an invitation was received. Each row
 * wraps a Pass in a CustomPass whose type chooses that line. The adapter reads from a list it
 * holds by reference. Tapping a row hands the pass and type to the navigator, which opens the
 * detail screen.
 */
package com.eldelio.passapp.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.navigation.Navigator;
import com.eldelio.passapp.utils.ImageLoadingUtil;
import com.eldelio.passapp.utils.PassUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ManagePassAdapter extends RecyclerView.Adapter<ManagePassAdapter.MyViewHolder> {
    final Activity activity;
    /**
     * Held by reference, so changes the caller makes to the same list show up here.
     */
    List<CustomPass> customPasses;


    public ManagePassAdapter(Activity activity, Pass pass, List<CustomPass> customPasses) {
        this.activity = activity;
        this.customPasses = customPasses;
    }

    /**
     * Replaces the contents in place rather than swapping the list. It does not notify the
     * adapter, so the caller must trigger a redraw afterwards.
     */
    public void AddAll(List<CustomPass> passes) {
        customPasses.clear();
        customPasses.addAll(passes);
    }

    @Override
    public int getItemCount() {
        return customPasses.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CustomPass customPass = customPasses.get(position);
        Pass pass = customPass.pass;
        Drawable placeHolder = ContextCompat.getDrawable(activity, R.drawable.ic_contact_default);
        // Rows whose pass has cloning or invitations turned off are drawn in the separator colour.
        // Both branches set all three colours because holders are recycled and would otherwise
        // keep the previous row's colours.
        if (pass.isCloneDisabled() || pass.isInvitationDisabled()) {
            int color = ContextCompat.getColor(activity, R.color.separator_color);
            holder.nameText.setTextColor(color);
            holder.infoText.setTextColor(color);
            holder.dateText.setTextColor(color);
        } else {
            int color = ContextCompat.getColor(activity, R.color.dark_gray);
            holder.nameText.setTextColor(activity.getResources().getColor(R.color.text_black));
            holder.infoText.setTextColor(color);
            holder.dateText.setTextColor(color);
        }
        // The avatar loads asynchronously and is cropped to a circle, with the default contact
        // drawable shown while it loads.
        Picasso.with(activity)
                .load(pass.getOwner().getAvatar())
                .fit()
                .centerInside()
                .transform(ImageLoadingUtil.getCircularTransformation())
                .placeholder(placeHolder)
                .into(holder.avatarImage);
        // Falls back to the owner's phone number, formatted by PassUtils, when no name is set.
        if (pass.getOwner().getName() != null)
            holder.nameText.setText(pass.getOwner().getName());
        else
            holder.nameText.setText(PassUtils.phoneNumberToString(pass.getOwner().getPhone()));
        holder.dateText.setText(PassUtils.getPassCompleteDateFormatted(pass.getCreatedAt(), holder.itemView.getResources()));
        // Type 0 marks a clone and type 1 an invitation, matching the type value stored in
        // CustomPass.
        if (customPass.type == 0)
            holder.infoText.setText("Has received your clone for pass ");
        else if (customPass.type == 1)
            holder.infoText.setText("Has received your invitation for pass ");
        // The listener captures this row's CustomPass, so a click opens the pass and type bound
        // here, not those of a later bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navigateToManageSelectedPass(activity, customPass.pass, customPass.type);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.manage_pass_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Pairs a pass with the share type its row shows: 0 is read as a clone and 1 as an invitation.
     */
    public static class CustomPass {
        Pass pass;
        int type;

        public CustomPass(Pass clonePass, int type) {
            this.pass = clonePass;
            this.type = type;
        }
    }

    public interface ManagePassCallback {
        void RefreshNeeded();
    }

    /**
     * Looks up the row's views once, so binding does not search the layout each time.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarImage;
        TextView nameText;
        TextView infoText;
        TextView dateText;

        public MyViewHolder(View view) {
            super(view);
            avatarImage = view.findViewById(R.id.avatar_iv);
            nameText = view.findViewById(R.id.name_tv);
            infoText = view.findViewById(R.id.info_tv);
            dateText = view.findViewById(R.id.date_tv);
            ImageView shareTypeIcon = view.findViewById(R.id.share_type_icon_iv);
        }
    }
}
