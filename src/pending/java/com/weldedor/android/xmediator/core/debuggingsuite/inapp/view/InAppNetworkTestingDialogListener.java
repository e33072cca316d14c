/*
 * Routes a dialog button click to one of two handlers by kind, passing the captured target, the
 * dialog and the button index: kind 0 goes to InAppNetworkTestingActivity.onStopTestConfirmed with
 * the target as the activity, and any other kind goes to h60.c with the target as a JsResult.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.inapp.view;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.h60;

// Shared lambda class: kind selects which handler receives the click.
public final class InAppNetworkTestingDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public InAppNetworkTestingDialogListener(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                InAppNetworkTestingActivity.onStopTestConfirmed((InAppNetworkTestingActivity) this.target, dialogInterface, i);
                return;
            default:
                h60.c((JsResult) this.target, dialogInterface, i);
                return;
        }
    }
}
