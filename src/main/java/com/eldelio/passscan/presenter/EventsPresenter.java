/*
 * Loads a permission's events page by page into a LoadListView of Template items. loadEvents
 * starts over at page 1 and remembers the permission. loadMoreEvents then asks for the page after
 * the last one that loaded.
 */
package com.eldelio.passscan.presenter;

import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.presenter.base.BasePresenter;
import com.eldelio.passscan.data.api.response.Templates;
import com.eldelio.passscan.model.Template;
import com.eldelio.passscan.view.LoadListView;

public class EventsPresenter extends BasePresenter<LoadListView<Template>> {

    private int currentPage = 1;
    private long permissionId;

    public void loadEvents(long permissionId, boolean bringLoadingView) {
        getView().showLoading(bringLoadingView);
        this.permissionId = permissionId;
        // Reset so that a fresh load after paging starts again from the first page.
        currentPage = 1;

        bindLifecycleIo(IOObservables.listEventsUnderPermission(permissionId, currentPage))
                .subscribe((Templates response) -> {
                    if (getView() != null)
                        if (response.getTemplates() != null) {
                            getView().renderCollection(response.getTemplates());
                        }
                    getView().hideLoading();
                }, this::handleError);
    }

    public void loadMoreEvents() {
        // Uses the permissionId stored by loadEvents, so loadEvents must run first.
        bindLifecycleIo(IOObservables.listEventsUnderPermission(permissionId, currentPage + 1))
                .subscribe((Templates response) -> {
                    // Advanced only on a successful response, so after an error the next call asks
                    // for the same page. Example: after page 1, a success moves to 2 and the
                    // following call requests 3.
                    currentPage++;
                    if (getView() != null && response.getTemplates() != null) {
                        getView().renderMore(response.getTemplates());
                        getView().stopLoadingMore();
                    }
                }, this::handleError);
    }
}
