/*
 * Library-based view contract with two navigation callbacks that carry no data.
 */
package com.eldelio.passapp.view;

public interface ManagePassActivityView extends com.belvelor.mvp.view.base.IView {
    void navigateToClonedPassManagementPage();

    void navigateToInvitedPassManagementPage();
}
