/*
 * Base fragment for a single list. setupViews creates the adapter, attaches it with a vertical
 * LinearLayoutManager and restores saved state. Saving stores the adapter's items under one key
 * and the layout manager's scroll state under LIST_STATE_KEY. Restoring adds the saved items back
 * into the fresh adapter and reapplies the scroll state, so after recreation the list reappears at
 * its position.
 */
package com.belvelor.fragment.base;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelor.adapter.base.RecyclerArrayAdapter;
import com.belvelor.mvp.presenter.base.BaseBootstrapListPresenter;
import com.belvelor.mvp.view.base.IBaseListView;

import java.util.ArrayList;

public abstract class BaseBootstrapRecyclerViewFragment<E extends Parcelable, V extends IBaseListView<E>, T extends BaseBootstrapListPresenter<E, V>> extends BaseBootstrapFragment<T> {
    public static final String LIST_STATE_KEY = "list_state_key";
    RecyclerArrayAdapter<E, ? extends RecyclerView.ViewHolder> adapter;

    protected abstract RecyclerArrayAdapter<E, ? extends RecyclerView.ViewHolder> createAdapter();

    public RecyclerArrayAdapter<E, ? extends RecyclerView.ViewHolder> getRecyclerArrayAdapter() {

        return adapter;
    }

    protected abstract RecyclerView getRecyclerView();

    @Override
    protected void setupViews(Bundle savedInstanceState) {

        // The adapter must be set before restoreListState, which adds the saved items into it.
        setRecyclerArrayAdapter(createAdapter());
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getRecyclerView().setAdapter(getRecyclerArrayAdapter());

        restoreListState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getRecyclerView() != null) {

            // Items are saved only when there are some, so after an empty list restore finds no
            // key and the adapter stays empty.
            if (getRecyclerView().getAdapter() != null && getRecyclerView().getAdapter().getItemCount() != 0) {
                // Copied into an ArrayList because putParcelableArrayList takes that type; the
                // bound E extends Parcelable lets the items be stored.
                outState.putParcelableArrayList("prefix.EXTRA_LIST_ITEMS", new ArrayList<>(getRecyclerArrayAdapter().getItems()));
            }
            if (getRecyclerView().getLayoutManager() != null) {
                Parcelable listState = getRecyclerView().getLayoutManager().onSaveInstanceState();
                // putting recyclerview position
                outState.putParcelable(LIST_STATE_KEY, listState);

            }
        }
    }

    protected void restoreListState(Bundle outState) {
        if (outState != null && getRecyclerView() != null) {
            // addAll appends to whatever the adapter already holds; setupViews passes a newly
            // created adapter, so the saved items become its whole content.
            if (getRecyclerArrayAdapter() != null && outState.containsKey("prefix.EXTRA_LIST_ITEMS")) {
                getRecyclerArrayAdapter().addAll(outState.getParcelableArrayList("prefix.EXTRA_LIST_ITEMS"));
            }
            if (getRecyclerView().getLayoutManager() != null) {
                getRecyclerView().getLayoutManager().onRestoreInstanceState(outState.getParcelable(LIST_STATE_KEY));

            }
        }
    }

    public void setRecyclerArrayAdapter(RecyclerArrayAdapter<E, ? extends RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
    }


}
