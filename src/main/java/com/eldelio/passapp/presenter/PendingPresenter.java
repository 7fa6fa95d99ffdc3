/*
 * Drives a paged list of pending passes and the accept and reject actions on them. Pages come from
 * IOObservables and are filtered on the computation path. They then replace or extend the view's
 * list, and lastLoadedPage records where the next loadMore continues. Accept and reject pick one
 * of three server calls from the invitation parent id and the new-cloud flag, and on success
 * broadcast RxBus events that refresh counts and pass lists. The first load either restores a
 * saved list or forces a reload from page 1.
 */
package com.eldelio.passapp.presenter;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.eldelio.passapp.data.api.observables.ComputationObservables;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.api.response.PagedResponse;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.event.LoadPendingItemsCount;
import com.eldelio.passapp.event.ReloadPasses;
import com.eldelio.passapp.presenter.base.BaseListPresenter;
import com.eldelio.passapp.utils.Logr;
import com.eldelio.passapp.utils.RxBus;
import com.eldelio.passapp.view.PendingView;

import java.util.List;

import rx.Observable;

/**
 * Lists pending passes page by page and accepts or rejects them.
 */

public class PendingPresenter extends BaseListPresenter<Pass, PendingView<Pass>> {

    public void acceptPendingPass(Pass pass) {
        // The id is captured before the asynchronous call, so both callbacks report the same pass.
        // A parent id of 0 selects the non-invitation call. Otherwise the new-cloud flag picks
        // between the two invitation calls; the flag is ignored for non-invitation passes.
        final long id = pass.getId();
        boolean isNewCloud = pass.getIsNewCloud();

        Observable passObservable;

        if (pass.getInvitationParentId() == 0) {
            passObservable = IOObservables.acceptNonInvitationPass(id);

            Log.d("PendingPresenter", "Accept Non Invitation Pass");

        } else {

            if (isNewCloud) {

                passObservable = IOObservables.acceptInvitationPassFromNewCloud2(id);

            }else {

                passObservable = IOObservables.acceptInvitationPass(id);
            }

            Log.d("PendingPresenter", "Accept Invitation Pass");
        }

        bindLifecycleIo(passObservable)
                .subscribe(check -> {
                    view.renderPassActionSuccess(id);
                    RxBus.send(new LoadPendingItemsCount());
                    RxBus.send(new ReloadPasses());
                }, throwable -> view.renderPassActionFailure(id));
    }

    public void rejectPendingPass(Pass pass) {
        final long id = pass.getId();
        boolean isNewCloud = pass.getIsNewCloud();

        Observable passObservable;

        // Same three-way choice as acceptPendingPass: a parent id of 0 takes precedence over the
        // new-cloud flag.
        if (pass.getInvitationParentId() == 0) {
            passObservable = IOObservables.rejectNonInvitationPass(id);

            Log.d("PendingPresenter", "Reject Non Invitation Pass");

        } else {

            if (isNewCloud) {

                passObservable = IOObservables.rejectInvitationPassFromNewCloud2(id);

            }else {

                passObservable = IOObservables.rejectInvitationPass(id);
            }

            Log.d("PendingPresenter", "Reject Invitation Pass");
        }

        bindLifecycleIo(passObservable)
                .subscribe(check -> {
                    view.renderPassActionSuccess(id);
                    RxBus.send(new LoadPendingItemsCount());
                    RxBus.send(new ReloadPasses());
                }, throwable -> view.renderPassActionFailure(id));
    }

    @Override protected boolean shouldReloadFromScratch() {
        return true;
    }

    @Override @CallSuper public void onActivityCreated(@Nullable Bundle savedState) {
        super.onActivityCreated(savedState);
        // A null Bundle means a fresh start, so the full list is forced from page 1. A saved
        // non-empty list is shown as fully loaded with no network request, and a missing or empty
        // one falls back to the fresh-start path.
        if (savedState == null) {
            loadingHelper.tryLoadingAll(() -> reloadFromScratch(true));
        } else {
            final List<Pass> pass = savedState.getParcelable("extras.state_pass");
            if (pass != null && !pass.isEmpty()) {
                loadingHelper.setDoneLoading();
                loadingHelper.setHasLoadedAllSuccessfully(true);
                view.renderCollection(pass);
            } else {
                loadingHelper.tryLoadingAll(() -> reloadFromScratch(true));
            }
        }
    }

    @Override public void loadMore() {
        loadingHelper.setIsLoading();
        loadMorePendingPasses(false);
    }

    @Override public void reloadFromScratch(boolean forceReload) {
        loadingHelper.setIsLoading();
        loadPendingPasses(forceReload);
    }

    private void loadPendingPasses(final boolean forceReload) {
        // Resetting to 0 before asking for page 1 means that if page 1 fails, the next loadMore
        // requests page 1 again.
        lastLoadedPage = 0;
        loadPendingPasses(1, false, forceReload);
    }

    private void loadMorePendingPasses(final boolean forceReload) {
        // lastLoadedPage holds the last page received. After page 3 loads it is
        // 3, so this asks for page 4. A failed page leaves it unchanged, and the next call retries
        // the same page.
        loadPendingPasses(lastLoadedPage + 1, true, forceReload);
    }

    private void loadPendingPasses(final long page, final boolean isLoadingMore, final boolean forceReload) {
        // Only a first-page load shows the loading indicator; load-more requests show none here.
        if (!isLoadingMore) {
            view.showLoading(false);
        }

        bindLifecycleIo(IOObservables.listPendingPasses(page, forceReload))
                .subscribe((PagedResponse<Pass> pagedResponse) -> {
                    // The count is the server's total before filtering, so it can differ from the
                    // number of passes rendered. A filtering error is only logged and, for a first
                    // page, ends the loading state. A fetch error goes to handleLoadError with the
                    // same first-page or more flag.
                    view.updatePendingItemsCount(pagedResponse.getTotal());
                    bindLifecycleComputational(ComputationObservables.getFilteringPassesObservable(pagedResponse.getRecords()))
                            .subscribe(data -> onPassesLoaded(pagedResponse, data, isLoadingMore), throwable -> {
                                Logr.stackTrack(throwable);
                                if (!isLoadingMore) loadingHelper.setDoneLoading();
                            });
                }, throwable -> handleLoadError(throwable, isLoadingMore));
    }

    private void onPassesLoaded(PagedResponse<Pass> pagedResponse, List<Pass> passes, boolean isLoadingMore) {
        // A first page hides the loader and replaces the shown collection; later pages are
        // appended.
        if (!isLoadingMore) {
            view.hideLoading();
            view.renderCollection(passes);
        } else {
            view.renderMore(passes);
        }

        // When the server reports no further pages, paging stops, but lastLoadedPage is still
        // updated below.
        if (!pagedResponse.shouldLoadMore()) {
            view.stopLoadingMore();
        }

        // The page number comes from the response, not the request, so the next loadMore continues
        // after whatever page the server reports it sent.
        lastLoadedPage = pagedResponse.getPage();
    }
}
