/*
 * Forwards each dialog button click, with the dialog and the button index, to
 * InAppNetworkTestingActivity.onDismissDialogClick and holds no state.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.inapp.view;

import android.content.DialogInterface;

public final class InAppNetworkTestingCancelListener implements DialogInterface.OnClickListener {
    public InAppNetworkTestingCancelListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        InAppNetworkTestingActivity.onDismissDialogClick(dialogInterface, i);
    }
}
