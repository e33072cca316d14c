/*
 * Builds one of two status messages only when invoke is called, embedding the stored boolean flag.
 * The type code fixed at construction picks which message is built.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import com.weldedor.android.xmediator.core.internal.TextHelper;

import kotlin.jvm.functions.Function0;

public final class SettingLogSupplier implements Function0 {
    public final int type;
    public final boolean enabled;

    public SettingLogSupplier(boolean enabled, int type) {
        this.type = type;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        boolean enabled = this.enabled;
        // Type 0 selects the ad simulation message. Any other value falls to the do-not-sell
        // message, including negatives and not only 1.
        switch (type) {
            case 0:
                return TextHelper.concat("Ad Simulation enabled saved to DataStore: ", enabled);
            default:
                return TextHelper.concat("Setting setDoNotSell with value: ", enabled);
        }
    }
}
