/*
 * Shows notifications with an avatar, action text and date, plus an accept/reject bar for
 * transaction requests. The adapter is the single click listener for both buttons. Binding stores
 * the row's Notification in each button's tag, and onClick reads it back and passes its acted-upon
 * id to the OnTransactionActionListener.
 */
package com.eldelio.passapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldelio.passapp.R;
import com.eldelio.passapp.adapter.base.BaseRecyclerViewAdapter;
import com.eldelio.passapp.adapter.viewholder.NotificationViewHolder;
import com.eldelio.passapp.data.model.Notification;
import com.eldelio.passapp.utils.ImageLoadingUtil;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class NotificationsAdapter extends BaseRecyclerViewAdapter<Notification, NotificationViewHolder> implements View.OnClickListener {

    private final LayoutInflater inflater;
    private final OnTransactionActionListener listener;
    private final SimpleDateFormat dateFormatter ;

    /**
     * items must really be a List, because the cast throws ClassCastException otherwise.
     */
    public NotificationsAdapter(Context context, Collection<Notification> items, OnTransactionActionListener listener) {
        super((List<Notification>) items);
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        // One formatter is built from the resource pattern and reused for every row. It uses
        // English month and day names whatever the device locale is.
        dateFormatter = new SimpleDateFormat(context.getString(R.string.format_full_date), Locale.ENGLISH);
    }

    @Override
    public void onClick(View v) {
        // The button id decides between accept and reject, and the tag set in onBindViewHolder
        // tells which notification it was.
        if(v.getId() == R.id.acceptBT) {
            if(listener != null)
                listener.onAcceptTransaction( ((Notification)v.getTag()).getActedUponId() );
        }
        else if(v.getId() == R.id.rejectBT) {
            if(listener != null)
                listener.onRejectTransaction( ((Notification)v.getTag()).getActedUponId() );
        }
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        Notification notification = getItem(position);

        // A null or empty avatar URL skips loading and falls through to the placeholder.
        if(  notification.getAvatarUrl() != null && !notification.getAvatarUrl().isEmpty()){
            ImageLoadingUtil.loadImage(
                    Picasso
                            .with(inflater.getContext())
                            .load(notification.getAvatarUrl())
                            .fit()
                            .centerCrop()
                            .transform(ImageLoadingUtil.getCircularTransformation())
                            .placeholder(R.drawable.avatar_background),
                    holder.avatarIV);


        }
        else {
            // Cancelling any pending load for this recycled view stops an earlier row's avatar
            // from arriving after the placeholder is set.
            Picasso.with(inflater.getContext()).cancelRequest(holder.avatarIV);
            holder.avatarIV.setImageResource(R.drawable.avatar_background);
        }

        holder.actionTV.setText( notification.getAction() );
        holder.dateTV.setText(dateFormatter.format(notification.getCreatedAt()));


        holder.acceptB.setOnClickListener(this);
        holder.rejectB.setOnClickListener(this);

        // Tags are reset on every bind, so a recycled button always refers to the notification now
        // shown.
        holder.acceptB.setTag(notification);
        holder.rejectB.setTag(notification);

        // Only the pass_id.request type shows the accept/reject layout. All other types hide it,
        // because the view may be recycled from a request row.
        if("pass_id.request".equals(notification.getNotificationType())) {
            holder.transactionRequestL.setVisibility(View.VISIBLE);
        }
        else{
            holder.transactionRequestL.setVisibility(View.GONE);
        }
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationViewHolder(inflater.inflate(R.layout.layout_list_item_notification, parent, false));
    }

    public interface OnTransactionActionListener{
        void onAcceptTransaction(long passId);
        void onRejectTransaction(long passId);
    }
}
