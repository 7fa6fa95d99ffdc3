/*
 * Presenter for the pass list. loadPasses renders cached page 1 at once, then, when online, shows
 * loading and starts a server refresh that is bound to the presenter's lifecycle. openPass chooses
 * a destination screen from the pass's custom design, passable type or serial type. fetchPasses
 * and the two existence checks read the cache manager directly, with no network involved.
 */
package com.eldelio.passapp.presenter;

import android.app.Activity;
import android.view.View;

import com.belvelor.dagger.ScopeActivity;
import com.eldelio.passapp.activity.PassDetailsActivity;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.api.response.PagedResponse;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.navigation.Navigator;
import com.eldelio.passapp.presenter.base.BasePresenter;
import com.eldelio.passscan.view.LoadListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ScopeActivity
public class PassesPresenter extends BasePresenter<LoadListView<Pass>> {

    @Inject
    public PassesPresenter() {
    }


    public void loadPasses() {
        // A view render always happens first, with an empty list if page 1 or its records are
        // missing, so the screen never waits on the network.
        PagedResponse<Pass> list = this.cacheManager.getPasses(1);
        if (list != null && list.getRecords() != null) {
            view.renderCollection(list.getRecords());
        }else{
            view.renderCollection(new ArrayList<>());
        }
        try {

            // load from API
            if (this.connectivity.haveNetworkConnection()) {
                view.showLoading(true);
                // The response is not rendered here. Success only hides the loading indicator, and
                // errors go to handleError.
                bindLifecycleIo(IOObservables.FetchPassesFromServer(cacheManager))
                        .subscribe(response -> {

                            view.hideLoading();

                        }, throwable -> handleError(throwable));
            }

        } catch (Exception exception) {
            // Catches synchronous failures such as from the connectivity check; asynchronous
            // errors reach the throwable handler instead.
            exception.printStackTrace();
        }
    }

    public void openPass(Activity returnActivity, View view, Pass pass) {
        // With a custom design, only Invitation and Membership open a screen; any other passable
        // type does nothing.
        if(pass.getCustomDesignObject()!=null){
            if(pass.getPassableType().equals("Invitation")) {
                Navigator.navigateToEventActivity(returnActivity, pass);
            }
            if(pass.getPassableType().equals("Membership")) {
                Navigator.navigateToMemberShipActivity(returnActivity, pass);
            }
        }else {
            // Without a design, the three code types open details in MODE_ELSE and message opens
            // MODE_PAPER; any other serial type opens nothing.
            switch (pass.getSerialType()) {
                case "qr_code":
                case "dynamic_qr_code":
                case "ean_13":
                    Navigator.navigateToSingleTicketScreenFromStore(returnActivity, pass, PassDetailsActivity.MODE_ELSE);
                    break;
                case "message":
                    Navigator.navigateToSingleTicketScreenFromStore(returnActivity, pass, PassDetailsActivity.MODE_PAPER);
                    break;
            }
        }
    }

    public List<Pass> fetchPasses(){
        // As in loadPasses, a missing page 1 or missing records gives an empty list.
        PagedResponse<Pass> list = this.cacheManager.getPasses(1);
        if (list == null || list.getRecords() == null) {
            return new ArrayList<>();
        }
        return list.getRecords();
    }

    public Boolean isRemotePassesExisting() {
        return cacheManager.haveRemotePasses();
    }

    public Boolean isSingleQrPassOnlyExisting() {
        return cacheManager.haveSingleQRPass();
    }
}
