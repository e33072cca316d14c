/*
 * Passes each View click to NativeDiagnosticsDialog.onDiagnosticsViewClicked; the listener keeps
 * no state of its own.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.inline;

import android.view.View;

public final class InlineDiagnosticsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        NativeDiagnosticsDialog.onDiagnosticsViewClicked(view);
    }
}
