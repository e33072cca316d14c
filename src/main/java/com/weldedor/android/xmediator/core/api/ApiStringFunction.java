package com.weldedor.android.xmediator.core.api;

import com.weldedor.android.xmediator.core.internal.WaterfallCache;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback that builds its result from one captured string. The selector fixed at
 * construction picks which helper runs: 2 is the waterfall cache's serialized-waterfall line.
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
            case 2:
                return WaterfallCache.Companion.serializedWaterfallMessage(str);
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
