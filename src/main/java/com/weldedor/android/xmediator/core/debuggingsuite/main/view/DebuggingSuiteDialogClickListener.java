/*
 * Passes every dialog button press, with the pressed button's which value, to
 * DebuggingSuiteActivity.ignoreDialogClick; the listener keeps no state.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.main.view;

import android.content.DialogInterface;

public final class DebuggingSuiteDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DebuggingSuiteActivity.ignoreDialogClick(dialog, which);
    }
}
