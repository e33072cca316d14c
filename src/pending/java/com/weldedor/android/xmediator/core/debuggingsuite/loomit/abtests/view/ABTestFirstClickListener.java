/*
 * Handles a dialog button press by passing the dialog and the pressed button's index to
 * ABTestDialogHelper.onFirstOptionClick.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.view;

import android.content.DialogInterface;

public final class ABTestFirstClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    ABTestDialogHelper.onFirstOptionClick(dialog, which);
  }
}
