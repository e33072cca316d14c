/*
 * Forwards each dialog button click, with the dialog and the button index, to
 * InAppNetworkTestingActivity.onCancelDialogClick and holds no state.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.inapp.view;

import android.content.DialogInterface;

public final class InAppNetworkTestingClickListener implements DialogInterface.OnClickListener {
    public InAppNetworkTestingClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        InAppNetworkTestingActivity.onCancelDialogClick(dialogInterface, i);
    }
}
