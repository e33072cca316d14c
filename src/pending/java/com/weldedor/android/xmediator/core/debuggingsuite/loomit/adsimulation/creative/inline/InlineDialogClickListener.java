/*
 * Sends a View click by kind. Kind 0 passes the stored target as a Dialog to
 * NativeDiagnosticsDialog.onDialogButtonClicked, and any other kind passes it as a Function0 to
 * rd.b along with the view.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.inline;

import android.app.Dialog;
import android.view.View;

import io.didomi.sdk.rd;

import kotlin.jvm.functions.Function0;

public final class InlineDialogClickListener implements View.OnClickListener {
    public final Object target;
    // Selects which handler the click is routed to.
    public final int kind;

    public InlineDialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                NativeDiagnosticsDialog.onDialogButtonClicked((Dialog) target, view);
                break;
            // The cast happens only when a click arrives, so a target of the wrong type shows up
            // as ClassCastException at that point.
            default:
                rd.b((Function0) target, view);
                break;
        }
    }
}
