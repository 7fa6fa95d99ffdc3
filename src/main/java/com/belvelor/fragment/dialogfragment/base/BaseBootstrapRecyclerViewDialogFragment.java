/*
 * Adds a RecyclerView and adapter to the dialog-fragment base and carries the list across state
 * saves. initViews, called by the base once the presenter exists, creates the adapter, attaches it
 * with a LinearLayoutManager and restores saved content. onSaveInstanceState writes the items
 * under "prefix.EXTRA_LIST_ITEMS" and the scroll state under LIST_STATE_KEY. Subclasses supply the
 * list view and the adapter.
 */
package com.belvelor.fragment.dialogfragment.base;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelor.adapter.base.RecyclerArrayAdapter;
import com.belvelor.mvp.presenter.base.BaseBootstrapListPresenter;
import com.belvelor.mvp.view.base.IBaseListView;

import java.util.ArrayList;

/**
 * Implements a {@link BaseBootstrapDialogFragment} that contains a {@link RecyclerView}
 * <p>
 * Use this class for fragments that need to implement a {@link RecyclerView} for showing
 * datasets.
 */
public abstract class BaseBootstrapRecyclerViewDialogFragment<E extends Parcelable,
    V extends IBaseListView<E>,
    T extends BaseBootstrapListPresenter<E, V>>
		extends BaseBootstrapDialogFragment<T> {

	public static final String LIST_STATE_KEY = "list_state_key";

	/**
	 * Null until initViews runs.
	 */
	RecyclerArrayAdapter<E, ? extends RecyclerView.ViewHolder> adapter;

	protected abstract RecyclerArrayAdapter<E, ? extends RecyclerView.ViewHolder> createAdapter();

	public RecyclerArrayAdapter<E, ? extends RecyclerView.ViewHolder> getRecyclerArrayAdapter() {
		return adapter;
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		if (getRecyclerView() != null) {
			if (getRecyclerView().getAdapter() != null &&
					getRecyclerView().getAdapter().getItemCount() != 0) {
				outState.putParcelableArrayList("prefix.EXTRA_LIST_ITEMS",
						new ArrayList<>(getRecyclerArrayAdapter().getItems()));
			}
			if (getRecyclerView().getLayoutManager() != null) {
				outState.putParcelable(LIST_STATE_KEY, getRecyclerView().getLayoutManager().onSaveInstanceState());
			}
		}
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		setRecyclerArrayAdapter(createAdapter());
		// getRecyclerView must return a view by now, or this throws.
		getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
		getRecyclerView().setAdapter(getRecyclerArrayAdapter());
		// Runs after the adapter is attached, so restored items go into the adapter the list
		// shows.
		restoreListState(savedInstanceState);
	}

	protected abstract RecyclerView getRecyclerView();

	public void setRecyclerArrayAdapter(final RecyclerArrayAdapter<E, ? extends RecyclerView.ViewHolder> recyclerArrayAdapter) {
		this.adapter = recyclerArrayAdapter;
	}

	protected void restoreListState(Bundle savedInstanceState) {
		if (savedInstanceState != null && getRecyclerView() != null) {
			if (getRecyclerArrayAdapter() != null &&
					savedInstanceState.containsKey("prefix.EXTRA_LIST_ITEMS")) {
				// Appends to the adapter that initViews has just created.
				getRecyclerArrayAdapter()
						.addAll(savedInstanceState.<E>getParcelableArrayList("prefix.EXTRA_LIST_ITEMS"));
			}
			if (getRecyclerView().getLayoutManager() != null) {
				getRecyclerView().getLayoutManager().onRestoreInstanceState(savedInstanceState.getParcelable(LIST_STATE_KEY));
			}
		}
	}
}
