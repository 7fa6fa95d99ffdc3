/*
 * Shows scan history records in a RecyclerView, one row per ScanHistory, with its serial, an
 * X-prefixed multiplier, the creation time and a success or failure icon. Item storage and getItem
 * come from RecyclerArrayAdapter. This class inflates the row layout, lets the holder bind its
 * views through ButterKnife, and fills them in onBindViewHolder.
 */
package com.eldelio.passscan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privilor.R;
import com.eldelio.passapp.adapter.base.RecyclerArrayAdapter;
import com.eldelio.passscan.model.ScanHistory;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ScanHistoryAdapter extends RecyclerArrayAdapter<ScanHistory, ScanHistoryAdapter.ScanHistoryViewHolder> {

  private LayoutInflater inflater;
  private final SimpleDateFormat dateFormat;

  public ScanHistoryAdapter(Context context, List<ScanHistory> list) {
    super(list);
    inflater = LayoutInflater.from(context);
    // One formatter serves every row; the English locale keeps the marker as AM/PM, e.g. a
    // 14:05:09 time prints as 2:05:09 PM.
    dateFormat = new SimpleDateFormat("h:mm:ss a", Locale.ENGLISH);
  }

  @Override
  public void onBindViewHolder(ScanHistoryViewHolder holder, int position) {
    ScanHistory item = getItem(position);
    holder.nameTextView.setText(item.getSerial());
    // A multiplier of 3 shows as X3.
    holder.multiplierTextView.setText("X".concat(String.valueOf(item.getMultiplier())));
    holder.dateTextView.setText(dateFormat.format(item.getCreatedAt()));
    // Both branches set an icon, so a recycled row never keeps the previous item's icon.
    if (item.isSuccess()) {
      holder.successImageView.setImageResource(R.drawable.ic_check_mark);
    } else {
      holder.successImageView.setImageResource(R.drawable.ic_close);
    }
  }

  @Override
  public ScanHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView attaches the row itself.
    View view = inflater.inflate(R.layout.layout_list_item_passscan_history, parent, false);
    return new ScanHistoryViewHolder(view);
  }

  protected static class ScanHistoryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_view_name) TextView nameTextView;
    @BindView(R.id.text_view_multiplier) TextView multiplierTextView;
    @BindView(R.id.text_view_date) TextView dateTextView;
    @BindView(R.id.image_view_success) ImageView successImageView;

    public ScanHistoryViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

}
