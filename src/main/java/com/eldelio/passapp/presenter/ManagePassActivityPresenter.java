/*
 * Sends a pass-management screen to one of two pages, chosen by an integer mode fixed at
 * construction.
 */
package com.eldelio.passapp.presenter;

import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.presenter.base.BootstrapPresenters.BootsrapPresenter;
import com.eldelio.passapp.view.ManagePassActivityView;

public class ManagePassActivityPresenter extends BootsrapPresenter<ManagePassActivityView> {

    private int mode;//0 for cloned pass and 1 for invited
    private Pass pass;


    public ManagePassActivityPresenter(ManagePassActivityView view, int mode) {
        super(view);
        this.mode = mode;
    }

    @Override
    public void loadCurrentUserInfo() {
    }

    public void navigateToPassManagement() {

        // Mode 0 opens the cloned-pass page and mode 1 the invited-pass page. Any other value
        // leaves the view where it is.
        if (this.mode == 0) {
            getView().navigateToClonedPassManagementPage();
        } else if (this.mode == 1) {
            getView().navigateToInvitedPassManagementPage();
        }
    }
}
