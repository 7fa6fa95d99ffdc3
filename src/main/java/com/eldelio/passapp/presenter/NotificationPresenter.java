/*
 * Shows a paged list of notifications and handles accepting or rejecting the transactions they
 * refer to. A full load runs reloadFromScratch, then loadNotifications(boolean), which resets the
 * page cursor to 1, then the paged loadNotifications. That method reads the database cache or the
 * server, and ContinueLoading renders the page and moves the cursor. lastLoadedPage is the state
 * these methods share, and loadMore asks for the page after it. An accept or reject whose status
 * is "Success" reloads from page 1.
 */
package com.eldelio.passapp.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.belvelor.dagger.ScopeFragment;
import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.api.response.GenericStatusMessageResponse;
import com.eldelio.passapp.data.api.response.PagedResponse;
import com.eldelio.passapp.data.model.Notification;
import com.eldelio.passapp.navigation.Navigator;
import com.eldelio.passapp.presenter.base.BaseListPresenter;
import com.eldelio.passscan.view.LoadListView;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

@ScopeFragment
public class NotificationPresenter extends
	BaseListPresenter<Notification, LoadListView<Notification>>
{
	/**
	 * Empty on purpose: the base fields such as cacheManager are set after construction by
	 * NotificationPresenter_Factory or the members injector.
	 */
	@Inject
	public NotificationPresenter()
	{
	}

	/**
	 * Renders the page first, then moves the page cursor. An empty page after earlier results
	 * steps back and stops load-more. For example, if page 3 comes back empty, lastLoadedPage
	 * becomes 2, so the next load-more asks for page 3 again.
	 */
	private void ContinueLoading(long page, boolean loadMore,
								 PagedResponse<Notification> response)
	{
		this.createPageAction(loadMore)
			.call(response);

		// The check reads the cursor before it is updated. Because a full load sets it to 1 first,
		// an empty first page also stops load-more and leaves the cursor at 0, so the next
		// load-more asks for page 1.
		if (response.getRecords()
			.size() == 0 && this.lastLoadedPage > 0)
		{
			this.lastLoadedPage = page - 1;
			this.view.stopLoadingMore();
		}
		else
		{
			// The cursor takes the page number the response reports, not the page that was
			// requested.
			this.lastLoadedPage = response.getPage();
		}
	}

	private void loadMoreNotifications()
	{
		// Passes true for ignoreDatabaseCache, so a cached copy of the next page is used ahead of
		// the network whenever one exists.
		this.loadNotifications(this.lastLoadedPage + 1, true, true);
	}

	private void loadNotifications(boolean ignoreDatabaseCache)
	{
		// The cursor is reset before the request. It stays at 1 if the first load fails.
		this.lastLoadedPage = 1;
		this.loadNotifications(this.lastLoadedPage, false, ignoreDatabaseCache);
	}

	@Override
	public void loadMore()
	{
		this.loadMoreNotifications();
	}

	public void onAcceptTransaction(long transactionId)
	{
		this.view.showLoading(true);
		// Only the exact, case-sensitive status "Success" reloads the list. Any other status shows
		// the server's message instead.
		Action1<GenericStatusMessageResponse> action = response ->
		{
			String status = response.getStatus();
			if ("Success".equals(status))
			{
				this.reloadFromScratch(false);
			}
			else
			{
				this.view.showError(response.getMessage());
			}
		};
		// Transport errors go to the base handleError rather than to showError.
		this.bindLifecycleIo(IOObservables.acceptTransaction(transactionId))
			.subscribe(action, e -> handleError(e));
	}

	@CallSuper
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// A fresh start loads through loadingHelper. A restored non-empty list is rendered
		// straight away and marked as fully loaded, so nothing is fetched.
		if(savedInstanceState == null)
		{
			this.loadingHelper.tryLoadingAll(() ->
				this.reloadFromScratch(this.shouldReloadFromScratch()));
		}
		else
		{
			List<Notification> notifications = savedInstanceState
				.getParcelable("extras.state_pass");
			// A missing or empty saved list falls back to the same full load as a fresh start.
			if((notifications != null) && (!notifications.isEmpty()))
			{
				this.loadingHelper.setDoneLoading();
				this.loadingHelper.setHasLoadedAllSuccessfully(true);
				this.view.renderCollection(notifications);
			}
			else
			{
				this.loadingHelper.tryLoadingAll(() ->
					this.reloadFromScratch(this.shouldReloadFromScratch()));
			}
		}
	}

	public void onRejectTransaction(long transactionId)
	{
		this.view.showLoading(true);
		Action1<GenericStatusMessageResponse> action = response ->
		{
			String status = response.getStatus();
			if ("Success".equals(status))
			{
				this.reloadFromScratch(false);
			}
			else
			{
				this.view.showError(response.getMessage());
			}
		};
		// Same handling as accept, but it sends rejectTransaction instead.
		this.bindLifecycleIo(IOObservables.rejectTransaction(transactionId))
			.subscribe(action, e -> handleError(e));
	}

	public void openPass(Activity activity, long passId, int status)
	{
		// passId and status are handed to the navigator unchanged.
		Navigator.navigateToSingleTicketScreen(activity, passId, status);
	}

	@Override
	public void reloadFromScratch(boolean ignoreDatabaseCache)
	{
		// Marks the helper as loading and then starts a page-1 load. Any exception is printed and
		// not rethrown, so callers never see it.
		Action0 action = new Action0()
		{
			@Override
			public void call()
			{
				try
				{
					NotificationPresenter.this.loadingHelper.setIsLoading();
					NotificationPresenter.this.loadNotifications(ignoreDatabaseCache);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		};
		// The load calls view methods, so an off-main-thread call is posted to the main thread. On
		// the main thread it runs at once and synchronously.
		if (Looper.myLooper() != Looper.getMainLooper())
		{
			AndroidSchedulers.mainThread()
				.createWorker()
				.schedule(action);
		}
		else
		{
			action.call();
		}
	}

	private void loadNotifications(long page, boolean loadMore,
								   boolean ignoreDatabaseCache)
	{
		try
		{
			Log.d(PRESENTER_TAG, "Loading page " + page);
			if (!loadMore)
			{
				this.view.showLoading(true);
			}

			// The cache is read when ignoreDatabaseCache is true or there is no active network. If
			// the cache has no page (null), the code falls through to the server request.
			if (ignoreDatabaseCache
				|| !Connectivity.haveActiveNetwork())
			{
				// The cache is keyed by an int page, so page is narrowed from long.
				PagedResponse passesResponse = this.cacheManager.getNotifications((int) page);
				if (passesResponse != null)
				{
					// A page from the cache is rendered without being saved again.
					Action1<PagedResponse<Notification>> createPageAction = response -> ContinueLoading(page, loadMore, response);
					createPageAction.call(passesResponse);
					return;
				}
			}
			Action1<PagedResponse<Notification>> pageAction = (PagedResponse<Notification> response) ->
			{
				// Each server page is written to the cache before it is rendered, so a later
				// offline or cache-first load of the same page can find it.
				this.cacheManager.saveNotifications(response);
				ContinueLoading(page, loadMore, response);
			};
			// Errors go to handleLoadError with loadMore, so the base presenter can tell a failed
			// first load from a failed next-page load.
			this.bindLifecycleIo(IOObservables.listNotifications(page, false))
				.subscribe(pageAction, e -> handleLoadError(e, loadMore));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
