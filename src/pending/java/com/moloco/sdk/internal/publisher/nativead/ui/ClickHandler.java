/*
 * Routes a view click to one of two handlers chosen by the kind set at construction. Kind 0 treats
 * target as a Function0 for NativeAdActions.handleClick; any other kind treats it as an
 * AdSimulationFullscreenActivity.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.view.View;

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.fullscreen.AdSimulationFullscreenActivity;

import kotlin.jvm.functions.Function0;

public final class ClickHandler implements View.OnClickListener
{
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public final void onClick(View view)
    {
        int kind = this.kind;
        Object target = this.target;
        // Kind and target are not checked against each other, so a mismatched pair fails with
        // ClassCastException at click time, not at construction.
        switch (kind)
        {
            case 0:
                NativeAdActions.handleClick((Function0)target, view);
                break;
            default:
                AdSimulationFullscreenActivity.a((AdSimulationFullscreenActivity)target, view);
        }
    }
}
