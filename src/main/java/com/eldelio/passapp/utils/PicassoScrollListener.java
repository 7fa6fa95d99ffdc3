/*
 * Pauses Picasso requests tagged with the given context while the list is being dragged, and
 * resumes them once it is idle or settling. Only requests tagged with this same context object are
 * affected.
 */
package com.eldelio.passapp.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

public class PicassoScrollListener extends RecyclerView.OnScrollListener {

    private final Context context;

    public PicassoScrollListener(Context context) {
        this.context = context;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        Picasso picasso = Picasso.with(context);
        // Any state other than idle or settling, which here means dragging, pauses the tag.
        if ((newState == RecyclerView.SCROLL_STATE_IDLE) ||
                (newState == RecyclerView.SCROLL_STATE_SETTLING)) {
            picasso.resumeTag(context);
        } else {
            picasso.pauseTag(context);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
