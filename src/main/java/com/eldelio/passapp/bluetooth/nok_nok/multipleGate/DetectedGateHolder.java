/*
 * Shows one detected gate as a list row. bind maps the gate's state to the title text and to which
 * of the open button and progress bar is visible. A tap on the open button switches the row to its
 * busy look at once, then hands the row's adapter position to the listener given by the adapter.
 * The view fields are filled through the matching view binding, so they are usable only after
 * binding has run.
 */
package com.eldelio.passapp.bluetooth.nok_nok.multipleGate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelor.adapter.viewholder.BaseSimpleViewHolder;
import com.belvelor.util.RecyclerItemClickListener;
import com.eldelio.passapp.R;
import com.eldelio.passapp.bluetooth.nok_nok.DetectedGate;

class DetectedGateHolder extends BaseSimpleViewHolder<DetectedGate> {
    @BindView(R.id.list_item_widget_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.list_item_widget_open_button)
    Button openButton;
    @BindView(R.id.list_item_gates_detected_text)
    TextView detectedGateTitle;

    /**
     * Receives every open-button tap; the adapter passes its one listener to each holder, so all
     * rows report to the same handler.
     */
    private RecyclerItemClickListener.OnItemClickListener onItemClickListener;

    public DetectedGateHolder(ViewGroup parent, @LayoutRes int itemLayoutId, RecyclerItemClickListener.OnItemClickListener onItemClickListener) {
        super(parent, itemLayoutId);
        this.onItemClickListener = onItemClickListener;
    }

    @OnClick(R.id.list_item_widget_open_button)
    void onOpenGate() {
        openButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        onItemClickListener.onItemClick(itemView, getAdapterPosition());
    }


    @Override
    public void bind(DetectedGate item) {
        // Inactive and active states render the same ready row; a state not listed leaves the
        // views as an earlier bind left them, since holders are reused.
        switch (item.getGateState()) {
            case DetectedGate.GATE_WRAPPER_STATE.IN_ACTIVE:
            case DetectedGate.GATE_WRAPPER_STATE.ACTIVE:
                // gate detected, ready to be opened
                detectedGateTitle.setText(item.getAccessPoint().getName());
                openButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                break;
            case DetectedGate.GATE_WRAPPER_STATE.OPINING:
                // opening
                detectedGateTitle.setText(itemView.getContext().getString(R.string.opening_gate, item.getAccessPoint().getName()));
                // INVISIBLE keeps the button's space in the layout, while GONE in the other cases
                // removes it.
                openButton.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case DetectedGate.GATE_WRAPPER_STATE.FAILED_TO_OPEN:
                // failed to open
                openButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                detectedGateTitle.setText(itemView.getContext().getString(R.string.failed_to_open_gate_format, item.getAccessPoint().getName()));
                break;
            case DetectedGate.GATE_WRAPPER_STATE.SUCCESS:
                // opened
                detectedGateTitle.setText(itemView.getContext().getString(R.string.open_success_message));
                openButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                break;
        }
    }
}
