/*
 * LoadDataView plus one callback for a completed pass transfer.
 */
package com.eldelio.passapp.view;

public interface TransferPassView extends LoadDataView {
    void renderPassTransferredSuccessfully();
}
