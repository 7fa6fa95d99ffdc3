/*
 * Feeds DetectedGate items to a RecyclerView. Each row holder is built with the fixed gate row
 * layout and the one click listener given at construction, and callers can replace a single item
 * in place.
 */
package com.eldelio.passapp.bluetooth.nok_nok.multipleGate;

import android.view.ViewGroup;

import com.belvelor.adapter.base.BaseSimpleRecyclerViewAdapter;
import com.belvelor.util.RecyclerItemClickListener;
import com.eldelio.passapp.R;
import com.eldelio.passapp.bluetooth.nok_nok.DetectedGate;

import java.util.List;

public class DetectedGatesAdapter extends BaseSimpleRecyclerViewAdapter<DetectedGate, DetectedGateHolder> {

    RecyclerItemClickListener.OnItemClickListener onItemClickListener;

    public DetectedGatesAdapter(List<DetectedGate> items, RecyclerItemClickListener.OnItemClickListener onItemClickListener) {
        super(items);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected DetectedGateHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new DetectedGateHolder(parent, R.layout.list_item_widget_gate_found_view, onItemClickListener);
    }

    /**
     * Sets the item at position and rebinds only that row; position must lie inside the current
     * list.
     */
    public void updateItem(DetectedGate detectedGate, int position) {
        getItems().set(position, detectedGate);
        notifyItemChanged(position);
    }
}
