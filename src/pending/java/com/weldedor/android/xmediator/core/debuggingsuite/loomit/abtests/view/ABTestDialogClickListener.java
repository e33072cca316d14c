/*
 * Forwards each dialog button click, with the dialog and the button index, to
 * ABTestDialogHelper.onCancelClick and keeps no state of its own.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.view;

import android.content.DialogInterface;

public final class ABTestDialogClickListener implements DialogInterface.OnClickListener {
    public ABTestDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ABTestDialogHelper.onCancelClick(dialogInterface, i);
    }
}
