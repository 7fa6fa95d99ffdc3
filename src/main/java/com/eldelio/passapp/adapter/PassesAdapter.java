/*
 * Shows the user's passes as data-bound cards with a merchant logo. All rows share one
 * PassViewModel. Each bind points the model at that row's pass and flushes the binding at once, so
 * the view takes its values before the next bind repoints the model. The list is held by
 * reference, and each mutator changes it and then redraws every row.
 */
package com.eldelio.passapp.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eldelio.passapp.R;
import com.eldelio.passapp.adapter.viewholder.NewPassViewHolder;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.data.viewmodel.PassViewModel;
import com.eldelio.passapp.utils.ImageLoadingUtil;
import com.eldelio.passapp.utils.PassRecyclerViewActions;
import com.squareup.picasso.Picasso;

import java.util.Collection;
import java.util.List;

public class PassesAdapter extends RecyclerView.Adapter<NewPassViewHolder> {


    private Context context;
    private List<Pass> passes;
    private PassViewModel passViewModel;
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder. RecyclerView only binds holders it
     * has created, so the inflater is set before it is read.
     */
    LayoutInflater inflater;
    private PassRecyclerViewActions passRecyclerViewActions;

    /**
     * Appends the items and refreshes the whole list instead of notifying a range.
     */
    public void addMore(Collection<Pass> items){
        passes.addAll(items);
        notifyDataSetChanged();
    }



    /**
     * items must be a List or the cast throws ClassCastException. The list itself is kept, not
     * copied.
     */
    public PassesAdapter(Context context, Collection<Pass> items, PassRecyclerViewActions passRecyclerViewActions) {
        passViewModel = new PassViewModel(context.getResources());
        this.context=context;
        passes=(List<Pass>)items;
        this.passRecyclerViewActions=passRecyclerViewActions;

    }

    public Pass getItemByPosition(int position){
        return passes.get(position);
    }

    @Override
    public int getItemCount() {
        return passes.size();
    }


    /**
     * Like every mutator here, this redraws all rows, not just the one removed.
     */
    public void remove(int position){
        passes.remove(position);
        notifyDataSetChanged();
    }

    public void swapItems(Collection<Pass> items){
        passes.clear();
        passes.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(NewPassViewHolder holder, int position){
        holder.customPassCardView.setTag(position);
        if(position > passes.size())
            return;
        Pass pass = passes.get(position);
        if(getItemViewType(position) == 1){
            // 18 is the data binding id of the pass view model variable
            holder.getBinding().setVariable(18, passViewModel);
            holder.getBinding().executePendingBindings();

            Picasso
                    .with(inflater.getContext())
                    .load(pass.getAdmin().logo)
                    .fit()
                    .centerCrop()
                    .into(holder.imageViewMerchantLogo);
        }
        else{
            // Repoints the shared model. executePendingBindings then applies its values
            // immediately, before another row reuses the model.
            passViewModel.setPass(pass);
            holder.getBinding().setVariable(18, passViewModel);
            holder.getBinding().executePendingBindings();
            Picasso
                    .with(inflater.getContext())
                    .load(passViewModel.getMerchantLogo())
                    .fit()
                    .transform(ImageLoadingUtil.getCircularTransformation())
                    .into(holder.imageViewMerchantLogo);

            // Expired passes get a greyscale logo from a zero-saturation matrix. Otherwise the
            // filter is cleared, because a recycled view may still carry it.
            if(passViewModel.isExpired()) {
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);

                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                holder.imageViewMerchantLogo.setColorFilter(filter);
            }
            else
                holder.imageViewMerchantLogo.clearColorFilter();
        }

    }

    @Override
    public NewPassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the adapter's context, not the parent's.
        inflater = LayoutInflater.from(context);

        return new NewPassViewHolder(inflater.inflate(R.layout.layout_list_item_new_pass,parent,false),passRecyclerViewActions);
    }


}
