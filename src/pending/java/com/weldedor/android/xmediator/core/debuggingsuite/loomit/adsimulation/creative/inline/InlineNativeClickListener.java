/*
 * Holds one NativeView and its AdSimulationNativeAdapter from construction. On each click it
 * passes both, plus the clicked view, to the adapter's static onNativeViewClicked.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.inline;

import android.view.View;

import com.drabenex.xmediator.core.api.NativeView;

public final class InlineNativeClickListener implements View.OnClickListener {
    public final AdSimulationNativeAdapter adapter;
    public final NativeView nativeView;

    public InlineNativeClickListener(NativeView nativeView, AdSimulationNativeAdapter adapter) {
        this.adapter = adapter;
        this.nativeView = nativeView;
    }

    @Override
    public final void onClick(View view) {
        AdSimulationNativeAdapter.onNativeViewClicked(this.adapter, this.nativeView, view);
    }
}
