/*
 * Builds, on invoke, the message recording that the Ad Simulation flag was saved to DataStore,
 * with the captured boolean appended through StringHelper.concat.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import com.weldedor.android.xmediator.core.internal.StringHelper;

import kotlin.jvm.functions.Function0;

public final class AdSimulationSavedCall implements Function0 {
    public final boolean enabled;
    public AdSimulationSavedCall(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        return StringHelper.concat("Ad Simulation enabled saved to DataStore: ", this.enabled);
    }
}
