/*
 * Fetches the list of Project items from getPermissions and hands the whole list to a
 * MerchantsListView. A loading state shows until the list arrives, and errors go to handleError.
 */
package com.eldelio.passscan.presenter;

import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.presenter.base.BasePresenter;
import com.eldelio.passscan.model.Project;
import com.eldelio.passscan.view.MerchantsListView;

import java.util.List;

import rx.Observable;

public class MerchantsPresenter extends BasePresenter<MerchantsListView> {

    public void loadMerchants(boolean showLoadingView) {
        view.showLoading(showLoadingView);
        bindLifecycleIo(getPermissionsListObservable(1))
                .subscribe(result -> {
                    view.setMerchantsList(result);
                    view.hideLoading();
                }, this::handleError);
    }

    private Observable<List<Project>> getPermissionsListObservable(int page) {
        return IOObservables.getPermissions();
    }
}
