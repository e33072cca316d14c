/*
 * Sends every dialog button click, with its dialog and button value, to
 * DeveloperSettingsScreen.onDialogClick.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import android.content.DialogInterface;

public final class DeveloperSettingsDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface p1,final int p2) {
        DeveloperSettingsScreen.onDialogClick(p1, p2);
    }
}
