/*
 * Host-activity callback for a fab tap in a scan result dialog.
 */
package com.eldelio.passscan.fragment.dialog;

public interface PassScanDialogListener {

  void onScanButtonClicked ();

}
