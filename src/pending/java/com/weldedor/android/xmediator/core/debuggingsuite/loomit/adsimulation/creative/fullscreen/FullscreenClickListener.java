package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.fullscreen;

import android.view.View;

import com.chartboost.sdk.impl.vl;
import com.inmobi.media.pw;
import com.weldedor.android.xmediator.core.debuggingsuite.main.view.DebuggingSuiteActivity;

/**
 * Routes a click to one of four handlers chosen by kind; target must have the type that the chosen
 * branch casts to.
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
        // A mismatched target throws ClassCastException on click, not at construction; kinds above
        // 2 or below 0 all reach the default branch.
        switch (kind) {
            case 0:
                AdSimulationFullscreenActivity.onContentClicked((AdSimulationFullscreenActivity) target, view);
                break;
            case 1:
                DebuggingSuiteActivity.openDeveloperSettings((DebuggingSuiteActivity) target, view);
                break;
            case 2:
                pw.a((pw) target, view);
                break;
            default:
                vl.a((vl) target, view);
                break;
        }
    }
}
