/*
 * Handles a dialog button press by passing the dialog and the pressed button's index to
 * ABTestDialogHelper.onSecondOptionClick.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.view;

import android.content.DialogInterface;

public final class ABTestSecondClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    ABTestDialogHelper.onSecondOptionClick(dialog, which);
  }
}
