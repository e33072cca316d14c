package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.fullscreen;

import android.view.View;

import com.vungle.ads.internal.ui.view.m;

import io.didomi.sdk.wg;
import io.didomi.sdk.zh;

import kotlin.jvm.functions.Function0;

/**
 * Same routing scheme as the other listeners: kind picks the handler, and target is cast only when
 * the view is clicked.
 */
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
        // Kind 2 expects a Function0 target; any kind other than 0, 1 or 2 falls into the default
        // branch.
        switch (kind) {
            case 0:
                AdSimulationFullscreenActivity.launchClose((AdSimulationFullscreenActivity) target, view);
                break;
            case 1:
                m.a((m) target, view);
                break;
            case 2:
                wg.b((Function0) target, view);
                break;
            default:
                zh.g((zh) target, view);
                break;
        }
    }
}
