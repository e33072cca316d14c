package com.weldedor.android.xmediator.core.api;

import com.inmobi.media.d70;
import com.weldedor.android.xmediator.core.internal.WaterfallCache;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback that builds its result from one captured string. The selector fixed at
 * construction picks which helper runs.
 */
public final class ApiStringFunction implements Function0 {
    // Selects which merged lambda body invoke() runs.
    public final int selector;
    public final String argument;

    public ApiStringFunction(String str, int i) {
        this.selector = i;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        String str = this.argument;
        switch (i) {
            case 0:
                return AppOpenAds.loadMessage(str);
            case 1:
                return RewardedAds.showMessage(str);
            case 2:
                return WaterfallCache.serializedWaterfallMessage(str);
            // Any selector other than 0, 1 or 2 lands here, so an out-of-range value never throws.
            default:
                return d70.m(str);
        }
    }
}
