/*
 * Sends a View click by kind. Kind 0 passes the stored target, cast to AdSimulationConfigActivity,
 * to its static click handler, and every other kind passes the target, cast to Function1, with the
 * clicked view to m30.f.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation;

import android.view.View;

import com.inmobi.media.m30;

import kotlin.jvm.functions.Function1;

public final class ConfigClickListener implements View.OnClickListener {
    public final Object target;
    // Selects which handler the click is routed to.
    public final int kind;

    public ConfigClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AdSimulationConfigActivity.onConfigViewClicked((AdSimulationConfigActivity) target, view);
                break;
            default:
                m30.f((Function1) target, view);
                break;
        }
    }
}
