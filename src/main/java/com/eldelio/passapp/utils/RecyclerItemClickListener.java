package com.eldelio.passapp.utils;

import android.content.Context;

/**
 * The app's name for com.belvelor.util.RecyclerItemClickListener.
 */
public class RecyclerItemClickListener extends com.belvelor.util.RecyclerItemClickListener {
    // Qualified: the inherited nested OnItemClickListener would hide this package's one.
    public RecyclerItemClickListener(Context context, com.eldelio.passapp.utils.OnItemClickListener listener) {
        super(context, listener);
    }
}
