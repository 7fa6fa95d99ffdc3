/*
 * In ScanActivity, showScanResult's flag picks the membership dialog over the pass result dialog.
 */
package com.eldelio.passscan.view;

import com.eldelio.passapp.data.model.PassScanResult;
import com.eldelio.passapp.view.LoadDataView;
import com.eldelio.passscan.model.ScanResult;

public interface ScanView extends LoadDataView {
    void showScanResult(ScanResult result, boolean flag);

    void scanResult(PassScanResult result);

    void showScanError();
}
