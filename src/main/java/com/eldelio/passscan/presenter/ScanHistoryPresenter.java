/*
 * Loads the check-in history of one event under a permission, page by page, into a LoadListView of
 * ScanHistory. loadScanHistory stores both ids and starts at page 1. loadMoreScanHistory reuses
 * those ids to request the next page.
 */
package com.eldelio.passscan.presenter;

import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.api.response.PagedResponse;
import com.eldelio.passapp.presenter.base.BasePresenter;
import com.eldelio.passscan.model.ScanHistory;
import com.eldelio.passscan.view.LoadListView;

public class ScanHistoryPresenter extends BasePresenter<LoadListView<ScanHistory>> {

    private int currentPage = 1;
    private long permissionId;
    private long eventId;

    public void loadMoreScanHistory() {
        // Requests currentPage + 1 and moves currentPage forward only on success. For example,
        // with currentPage at 3 it asks for page 4 and then stores 4.
        bindLifecycleIo(IOObservables.listEventCheckIns(permissionId, eventId, currentPage + 1))
                .subscribe((PagedResponse response) -> {
                    currentPage++;
                    if (view != null)
                        if (response.getRecords() != null) {
                            view.renderMore(response.getRecords());
                        }
                    if (view != null)
                        if (!response.shouldLoadMore())
                            view.stopLoadingMore();
                }, this::handleError);
    }

    public void loadScanHistory(long permissionId, long eventId, boolean bringLoadingView) {
        getView().showLoading(bringLoadingView);
        this.permissionId = permissionId;
        this.eventId = eventId;
        currentPage = 1;

        // Page 1 is requested directly, matching the reset of currentPage above.
        bindLifecycleIo(IOObservables.listEventCheckIns(permissionId, eventId, 1))
                .subscribe((PagedResponse response) -> {
                    if (getView() != null) {
                        getView().renderCollection(response.getRecords());
                    }
                    getView().hideLoading();
                }, this::handleError);
    }
}
