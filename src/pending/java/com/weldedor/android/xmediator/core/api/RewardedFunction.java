/*
 * Deferred callback over one captured string. Selector 0 returns RewardedAds.isReadyMessage and
 * any other selector returns ActionSource.logFallbackRequest, each evaluated only when invoke()
 * runs.
 */
package com.weldedor.android.xmediator.core.api;

import com.weldedor.android.xmediator.core.internal.ActionSource;

import kotlin.jvm.functions.Function0;

public final class RewardedFunction implements Function0 {
    // Selects which merged lambda body invoke() runs.
    public final int selector;
    public final String argument;

    public RewardedFunction(String str, int i) {
        this.selector = i;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        String str = this.argument;
        switch (i) {
            case 0:
                return RewardedAds.isReadyMessage(str);
            default:
                // Every selector except 0 lands here, so none throws.
                return ActionSource.logFallbackRequest(str);
        }
    }
}
