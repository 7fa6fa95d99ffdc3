/*
 * Outcome callbacks for disable, enable and revoke, plus a request to show the revoke confirmation
 * dialog.
 */
package com.eldelio.passapp.view;

public interface ManagedPassDetailsView extends com.belvelor.mvp.view.base.IView {
    void showPassDisabledSuccessfully();

    void showPassEnabledSuccessfully();

    void showPassRevokedSuccessfully();

    void showRevokeAccessConfirmationDialog();
}
