package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.fullscreen;

import android.view.View;

import com.weldedor.android.xmediator.core.debuggingsuite.main.view.DebuggingSuiteActivity;

/**
 * Routes a click to the handler chosen by kind; target must have the type that the chosen branch
 * casts to.
 */
public final class FullscreenClickListener implements View.OnClickListener {
    public final Object target;
    // Selects which handler the click is routed to.
    public final int kind;

    public FullscreenClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // A mismatched target throws ClassCastException on click, not at construction.
        switch (kind) {
            case 0:
                ((AdSimulationFullscreenActivity) target).onContentClicked((AdSimulationFullscreenActivity) target, view);
                break;
            case 1:
                ((DebuggingSuiteActivity) target).openDeveloperSettings((DebuggingSuiteActivity) target, view);
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
