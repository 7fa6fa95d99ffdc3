/*
 * Puts a SuperRecyclerView into the dialog-fragment list base and turns the presenter's
 * IBaseListView callbacks into widget changes. Full loads get a full-screen progress view or a
 * swipe spinner, and paging gets a footer spinner. Gestures go the other way: a swipe reaches
 * onRefresh and a scroll near the end reaches onMoreAsked, and each asks the presenter to load.
 * The widget field is set first in onViewCreated and every other method relies on it;
 * getRecyclerView hands its inner list to the base, which sets the adapter and restores saved
 * items.
 */
package com.belvelor.fragment.dialogfragment.base;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvelor.R;
import com.belvelor.mvp.presenter.base.BaseBootstrapListPresenter;
import com.belvelor.mvp.view.base.IBaseListView;
import com.belvelor.ui.ExtraRecyclerView;
import com.belvelor.util.BootstrapLogr;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.List;

/**
 * Implements a {@link BaseBootstrapRecyclerViewDialogFragment} that contains a {@link RecyclerView}
 * <p>
 * Use this class for fragments that need to implement a {@link SuperRecyclerView} for showing
 * datasets.
 */
public abstract class BaseBootstrapSuperRecyclerViewDialogFragment<E extends Parcelable,
    V extends IBaseListView<E>,
    T extends BaseBootstrapListPresenter<E, V>>
    extends BaseBootstrapRecyclerViewDialogFragment<E, V, T>
    implements IBaseListView<E>,
    OnMoreListener,
    SwipeRefreshLayout.OnRefreshListener,
    ExtraRecyclerView {
	/**
	 * Null until onViewCreated assigns it; only getRecyclerView checks it.
	 */
	private SuperRecyclerView mSuperRecyclerView;

	private SuperRecyclerView getSuperRecyclerView() {
		return mSuperRecyclerView;
	}

	@Override
	public void disableLoadingMore() {
		// Same call as removeMoreListener().
		getSuperRecyclerView().removeMoreListener();
	}

	@Override
	public void disableSwipeRefreshListener() {
		getSuperRecyclerView().getSwipeToRefresh().setOnRefreshListener(null);
	}

	@Override
	public void enableLoadingMore() {
		// Registers this fragment as the OnMoreListener, with 2 as the library's item threshold;
		// setupMoreListener() makes the identical call.
		getSuperRecyclerView().setupMoreListener(this, 2);
	}

	@Override
	public void hideMoreProgress() {
		getSuperRecyclerView().hideMoreProgress();
	}

	@Override
	public void loadListFromScratch(List<E> items) {
		getRecyclerArrayAdapter().swapItems(items);
	}

	@Override
	public void loadListMore(List<E> items) {
		// Appends the page and closes the footer spinner, so paging ends even when
		// onDoneLoadingMore is not called.
		getRecyclerArrayAdapter().addAll(items);
		getSuperRecyclerView().hideMoreProgress();
	}

	@Override
	public void onDoneLoadingFromScratch() {
		BootstrapLogr.v(LOG_TAG, "onDoneLoadingFromScratch");
		getSuperRecyclerView().showRecycler();
		// Reattaches the swipe listener, which disableSwipeRefreshListener may have cleared, and
		// stops a spinner still running from a swipe.
		getSuperRecyclerView().setRefreshListener(this);
		if (getSuperRecyclerView().getSwipeToRefresh().isRefreshing()) {
			getSuperRecyclerView().getSwipeToRefresh().setRefreshing(false);
		}
	}

	@Override
	public void onDoneLoadingMore() {
		getSuperRecyclerView().hideMoreProgress();
	}

	@Override
	public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPosition) {
		// The three counts are ignored; which items come next is left to the presenter.
		getPresenter().loadMore();
	}

	@Override
	public void onRefresh() {
		getPresenter().loadFromScratch();
	}

	@Override
	public void onShowLoadingFromScratch() {
		BootstrapLogr.v(LOG_TAG, "onShowLoadingFromScratch");
		// Example: with 5 items, the swipe spinner runs over the list; with 0 items, or no adapter
		// yet, the full progress view replaces the list.
		if (getRecyclerArrayAdapter() != null && getRecyclerArrayAdapter().getItems() != null && getRecyclerArrayAdapter().getItemCount() != 0) {
			getSuperRecyclerView().setRefreshing(true);
		} else {
			getSuperRecyclerView().showProgress();
			// Swipe is turned off while the progress view shows; onDoneLoadingFromScratch does not
			// turn it back on, but setSwipeRefreshEnabled(true) does.
			getSuperRecyclerView().getSwipeToRefresh().setEnabled(false);
			//no progress indicator
			getSuperRecyclerView().getSwipeToRefresh().setRefreshing(false);
		}
	}

	@Override
	public void onShowLoadingMore() {
		getSuperRecyclerView().showMoreProgress();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		// Must precede super.onViewCreated. The base calls initViews, which calls
		// getRecyclerView().setLayoutManager and would throw on a null field.
		mSuperRecyclerView = view.findViewById(getSuperRecyclerViewId());
		if (getSuperRecyclerView() == null) {
			throw new IllegalStateException(
					"No RecyclerView found");
		}

		// initViews later sets another LinearLayoutManager on the list returned by
		// getRecyclerView.
		getSuperRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(),
		                                                                LinearLayoutManager.VERTICAL, false));

		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void removeMoreListener() {
		getSuperRecyclerView().removeMoreListener();
	}

	@Override
	public void setSwipeRefreshEnabled(boolean enabled) {
		getSuperRecyclerView().getSwipeToRefresh().setEnabled(enabled);
	}

	@Override
	public void setSwipeRefreshListener() {
		getSuperRecyclerView().getSwipeToRefresh().setOnRefreshListener(this);
	}

	@Override
	public void setupMoreListener() {
		getSuperRecyclerView().setupMoreListener(this, 2);
	}

	@Override
	public void showMoreProgress() {
		getSuperRecyclerView().showMoreProgress();
	}

	@Override
	public void showProgress() {
		getSuperRecyclerView().showProgress();
	}

	@Override
	public void showRecycler() {
		getSuperRecyclerView().showRecycler();
	}

	@Override
	protected RecyclerView getRecyclerView() {
		if (getSuperRecyclerView() != null) {
			return getSuperRecyclerView().getRecyclerView();
		} else {
			return null;
		}
	}

	@Override
	protected void restoreListState(Bundle savedInstanceState) {
		super.restoreListState(savedInstanceState);
		// Reached from initViews inside super.onViewCreated, after the field is set; saved items
		// count as a finished load, so the list shows instead of progress.
		if (savedInstanceState != null && savedInstanceState.containsKey("prefix.EXTRA_LIST_ITEMS")) {
			onDoneLoadingFromScratch();
		}
	}

	@Override
	@LayoutRes
	protected int getLayoutId() {
		// A replacement layout must contain a view with the id from getSuperRecyclerViewId(), or
		// onViewCreated throws.
		return R.layout.layout_super_recycler_view;
	}

	@IdRes
	protected int getSuperRecyclerViewId() {
		return R.id.super_recycler_view;
	}
}
