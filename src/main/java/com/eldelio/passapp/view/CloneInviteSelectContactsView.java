/*
 * Extends this package's IView, so implementations must supply getContext().
 */
package com.eldelio.passapp.view;

import com.eldelio.passapp.data.model.SelectedContact;

import java.util.ArrayList;

public interface CloneInviteSelectContactsView extends IView {
    void showSelectedContacs(ArrayList<SelectedContact> result);

    void onNoContactsSelected();
}
