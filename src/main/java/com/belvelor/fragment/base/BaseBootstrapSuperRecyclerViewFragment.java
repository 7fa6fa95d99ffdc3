/*
 * Wraps a SuperRecyclerView in the list fragment base and turns the presenter's IBaseListView
 * callbacks into widget changes. Full loads get a full-screen progress view or a swipe spinner,
 * and paging gets a footer spinner. User gestures flow the other way: a swipe reaches onRefresh
 * and a scroll near the end reaches onMoreAsked, and each asks the presenter to load.
 * onViewCreated must find the widget by id before anything else runs, because every other method
 * relies on the field it sets and getRecyclerView hands the inner list to the base.
 */
package com.belvelor.fragment.base;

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
 * Implements a {@link BaseBootstrapFragment} that contains a {@link RecyclerView}
 * <p>
 * Use this class for fragments that need to implement a {@link SuperRecyclerView} for showing
 * datasets.
 */
public abstract class BaseBootstrapSuperRecyclerViewFragment<E extends Parcelable,
    V extends IBaseListView<E>,
    T extends BaseBootstrapListPresenter<E, V>>
    extends BaseBootstrapRecyclerViewFragment<E, V, T>
    implements IBaseListView<E>,
    OnMoreListener,
    SwipeRefreshLayout.OnRefreshListener,
    ExtraRecyclerView {
	/**
	 * Assigned in onViewCreated and null before that. Every method except getRecyclerView
	 * dereferences it without a check.
	 */
	private SuperRecyclerView mSuperRecyclerView;

	private SuperRecyclerView getSuperRecyclerView() {
		return mSuperRecyclerView;
	}

	@Override
	public void disableLoadingMore() {
		// Same call as removeMoreListener(); onMoreAsked stops firing until enableLoadingMore or
		// setupMoreListener runs again.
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
		getRecyclerArrayAdapter().addAll(items);
		// Closes the footer spinner here as well, so appending a page ends it even when
		// onDoneLoadingMore is not called.
		getSuperRecyclerView().hideMoreProgress();
	}

	@Override
	public void onDoneLoadingFromScratch() {
		getSuperRecyclerView().showRecycler();
		// Reattaches the swipe listener, which disableSwipeRefreshListener may have cleared.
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
		// Example: with 5 items in the adapter, the swipe spinner runs over the list; with 0
		// items, or no adapter yet, the full progress view replaces the list.
		if (getRecyclerArrayAdapter() != null && getRecyclerArrayAdapter().getItems() != null && getRecyclerArrayAdapter().getItemCount() != 0) {
			getSuperRecyclerView().setRefreshing(true);
		} else {
			getSuperRecyclerView().showProgress();
			// Swipe stays off after this; onDoneLoadingFromScratch does not turn it back on, but
			// setSwipeRefreshEnabled(true) does.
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
	public void onViewCreated(View view,
	                          @Nullable Bundle savedInstanceState) {
		// Must run before super.onViewCreated, so getRecyclerView returns the inner list from
		// then on. A layout without this id fails fast here.
		mSuperRecyclerView = view.findViewById(getSuperRecyclerViewId());
		if (getSuperRecyclerView() == null) {
			throw new IllegalStateException(
					"No RecyclerView found");
		}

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

	@Nullable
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
		// Saved items under this key mean the list already has content, so it is shown as a
		// finished full load, with progress hidden and the swipe listener attached.
		if (savedInstanceState != null && savedInstanceState.containsKey("prefix.EXTRA_LIST_ITEMS")) {
			onDoneLoadingFromScratch();
		}
	}

	@Override
	@LayoutRes
	protected int getLayoutResId() {
		// A subclass layout must contain a view with the id from getSuperRecyclerViewId(), or
		// onViewCreated throws.
		return R.layout.layout_super_recycler_view;
	}

	@IdRes
	protected int getSuperRecyclerViewId() {
		return R.id.super_recycler_view;
	}
}
