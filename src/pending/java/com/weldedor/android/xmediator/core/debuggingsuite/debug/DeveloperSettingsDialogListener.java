/*
 * Connects dialog button clicks to one of two confirm handlers. It forwards the dialog and the
 * pressed button index along with a target captured at construction.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import android.content.DialogInterface;
import android.widget.EditText;

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.view.ABTestDialogHelper;

import kotlin.jvm.functions.Function0;

public final class DeveloperSettingsDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DeveloperSettingsDialogListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.type;
        Object target = this.target;
        // Type 0 treats the target as an EditText. Any other code treats it as a Function0 for
        // ABTestDialogHelper.onConfirmClick. The cast runs on each click, so a wrong target fails
        // only when the button is pressed.
        switch (type) {
            case 0:
                DeveloperSettingsScreen.onInputConfirmed((EditText) target, dialog, which);
                return;
            default:
                ABTestDialogHelper.onConfirmClick((Function0) target, dialog, which);
                return;
        }
    }
}
