/*
 * Single callback that receives the dialog being closed.
 */
package com.eldelio.passscan.fragment.dialog;

import android.content.DialogInterface;

public interface DialogCloseListener {

  void handleDialogClose(DialogInterface dialog);

}
