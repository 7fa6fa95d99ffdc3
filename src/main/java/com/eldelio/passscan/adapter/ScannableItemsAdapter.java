/*
 * Lists ScannableModel items, showing each one's name, total and checked-in pass counts, and a
 * logo that Picasso loads from the item's photo URL. Rows are inflated in onCreateViewHolder,
 * their views are bound by ButterKnife in the holder, and item storage comes from
 * RecyclerArrayAdapter. The list fragments fill it with either Project or Template items and cast
 * the tapped item back to that type.
 */
package com.eldelio.passscan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privilor.R;
import com.eldelio.passapp.adapter.base.RecyclerArrayAdapter;
import com.eldelio.passscan.model.base.ScannableModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ScannableItemsAdapter
    extends RecyclerArrayAdapter<ScannableModel, ScannableItemsAdapter.ScannableViewHolder> {

  private LayoutInflater inflater;

  public ScannableItemsAdapter(Context context, List<ScannableModel> list) {
    super(list);
    inflater = LayoutInflater.from(context);
  }

  @Override
  public void onBindViewHolder(ScannableViewHolder holder, int position) {
    ScannableModel item = getItem(position);
    holder.eventName.setText(item.getName());
    holder.totalPassesTextView.setText(String.valueOf(item.getTotalPasses()));
    holder.checkedInPasses.setText(String.valueOf(item.getCheckedInPasses()));
    // Rows without a photo URL hide the logo; setting VISIBLE in the other branch matters because
    // a recycled row may have been hidden for an earlier item.
    if (item.getPhotoUrl() != null) {
      holder.ivLogo.setVisibility(View.VISIBLE);
      // fit() scales the image to the ImageView's measured size, and the placeholder drawable
      // shows until the image has loaded.
      Picasso.with(holder.itemView.getContext())
          .load(item.getPhotoUrl())
          .fit()
          .placeholder(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_pass_app_black_120))
          .into(holder.ivLogo);
    } else {
      holder.ivLogo.setVisibility(View.GONE);
    }
  }

  @Override
  public ScannableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView adds the row itself.
    View view = inflater.inflate(R.layout.layout_list_item_passscan_event, parent, false);
    return new ScannableViewHolder(view);
  }

  protected static class ScannableViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_view_event_name) TextView eventName;
    @BindView(R.id.text_view_total_passes) TextView totalPassesTextView;
    @BindView(R.id.text_view_checkedin_passes) TextView checkedInPasses;
    @BindView(R.id.image_view_event) ImageView ivLogo;

    public ScannableViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
