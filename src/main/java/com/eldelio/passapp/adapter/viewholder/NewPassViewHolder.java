/*
 * Holds a pass card's views, bound both by ButterKnife and by a data binding of the same item
 * view. Card clicks go to the listener together with the merchant logo view and the integer stored
 * in the clicked view's tag.
 */
package com.eldelio.passapp.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privilor.R;
import com.eldelio.passapp.utils.PassRecyclerViewActions;

public class NewPassViewHolder extends RecyclerView.ViewHolder {

    /**
     * Written fully qualified because the imported R here is com.privilor.R.
     */
    @BindView(com.eldelio.passapp.R.id.merchantLogoIV)
    public ImageView imageViewMerchantLogo;

    private PassRecyclerViewActions listener;
    private ViewDataBinding viewDataBinding;

    @BindView(R.id.cardView)
    public ConstraintLayout customPassCardView;

    public NewPassViewHolder(View itemView, PassRecyclerViewActions listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        // The data binding object is created here and then only returned by getBinding.
        viewDataBinding = DataBindingUtil.bind(itemView);
    }

    public ViewDataBinding getBinding() {
        return viewDataBinding;
    }

    @OnClick(R.id.cardView)
    void onTouch(View view) {
        // With no listener, clicks do nothing.
        if (this.listener == null) {
            return;
        }
        // The tag must be an Integer; any other tag type makes the cast throw ClassCastException.
        this.listener.onPassClick(this.imageViewMerchantLogo, (Integer) view.getTag());
    }
}
