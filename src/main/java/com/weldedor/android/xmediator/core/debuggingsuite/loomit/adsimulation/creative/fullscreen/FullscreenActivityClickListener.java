/*
 * Sends a View click to one of two screen actions chosen by kind. Kind 0 calls the skip handler on
 * an AdSimulationFullscreenActivity, and every other kind opens the testing tools from a
 * DebuggingSuiteActivity.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.fullscreen;

import android.app.Activity;
import android.view.View;

import com.weldedor.android.xmediator.core.debuggingsuite.main.view.DebuggingSuiteActivity;
import com.weldedor.android.xmediator.core.debuggingsuite.testingtools.view.TestingToolsActivity;

public final class FullscreenActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    // Selects which handler the click is routed to.
    public final int kind;

    public FullscreenActivityClickListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Activity current = this.activity;
        switch (kind) {
            case 0:
                ((AdSimulationFullscreenActivity) current).onSkipButtonClicked((AdSimulationFullscreenActivity) current, view);
                break;
            // This branch is a catch-all, so kinds 1, 2 and -5 all end up here. The stored
            // activity must therefore be a DebuggingSuiteActivity for any non-zero kind, or the
            // cast throws ClassCastException on click.
            default:
                {
                    DebuggingSuiteActivity activity = (DebuggingSuiteActivity) current;
                    TestingToolsActivity.Companion.launch(activity);
                    break;
                }
        }
    }
}
