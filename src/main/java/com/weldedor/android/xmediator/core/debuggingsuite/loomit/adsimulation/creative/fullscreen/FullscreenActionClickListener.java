/*
 * Turns a View click into a call on an AdSimulationFullscreenActivity, with the handler picked by
 * an integer fixed at construction; kind 0 is the only value that leads anywhere.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.fullscreen;

import android.view.View;

public final class FullscreenActionClickListener implements View.OnClickListener {
    public final Object target;
    // Selects which handler the click is routed to.
    public final int kind;

    public FullscreenActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // The target is both the receiver and the first argument, so a null target fails with
            // NullPointerException when the view is clicked.
            case 0:
                ((AdSimulationFullscreenActivity) target).launchClose((AdSimulationFullscreenActivity) target, view);
                break;
            default:
                // Any kind other than 0 fails here on every click, not when the listener is built.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
