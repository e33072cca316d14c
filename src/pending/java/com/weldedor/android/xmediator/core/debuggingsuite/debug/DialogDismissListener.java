/*
 * Forwards a dialog button click, with its dialog and button index, to one of two dismiss
 * handlers. No state is captured besides the type code, so one instance can serve any dialog.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import android.content.DialogInterface;

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.view.ABTestDialogHelper;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogDismissListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Type 0 goes to DeveloperSettingsScreen. Any other value goes to ABTestDialogHelper.
        switch (type) {
            case 0:
                DeveloperSettingsScreen.onDialogDismiss(dialog, which);
                return;
            default:
                ABTestDialogHelper.onDialogDismiss(dialog, which);
                return;
        }
    }
}
