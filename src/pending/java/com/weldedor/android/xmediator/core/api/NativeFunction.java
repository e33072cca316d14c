package com.weldedor.android.xmediator.core.api;

import com.weldedor.android.xmediator.core.internal.FillAdSuspendLambda;
import com.weldedor.android.xmediator.core.internal.LoadedAdRegistry;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback over one captured string. The selector picks the native load, registry
 * removal or fill log text.
 */
public final class NativeFunction implements Function0 {
    // Selects which merged lambda body invoke() runs.
    public final int selector;
    public final String argument;

    public NativeFunction(String str, int i) {
        this.selector = i;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        String str = this.argument;
        switch (i) {
            case 0:
                return NativeAds.loadMessage(str);
            case 1:
                return LoadedAdRegistry.removingAdMessage(str);
            // Any selector other than 0 or 1 lands here, so out-of-range values never throw.
            default:
                return FillAdSuspendLambda.fillLogMessage(str);
        }
    }
}
