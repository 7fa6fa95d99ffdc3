package com.eldelio.passapp.view;

import com.eldelio.passscan.view.LoadListView;

/**
 * The pending passes list, whose items can be accepted or rejected.
 */
public interface PendingView<T> extends LoadListView<T> {
    void renderPassActionSuccess(long id);

    void renderPassActionFailure(long id);

    void updatePendingItemsCount(long count);

    void removeFromAdapter(int position);
}
