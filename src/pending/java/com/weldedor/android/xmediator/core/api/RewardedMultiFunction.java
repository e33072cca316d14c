/*
 * Deferred callback over one captured string that feeds the same string to one of four static
 * helpers by selector: 0 to RewardedAds.loadMessage, 1 to PingClient.buildPingingMessage, 2 to
 * TargetingRules.unknownAdTypeTargetMessage, and any other value to k30.j.
 */
package com.weldedor.android.xmediator.core.api;

import com.inmobi.media.k30;
import com.weldedor.android.xmediator.core.internal.PingClient;
import com.weldedor.android.xmediator.core.internal.TargetingRules;

import kotlin.jvm.functions.Function0;

public final class RewardedMultiFunction implements Function0 {
    // Selects which merged lambda body invoke() runs.
    public final int selector;
    public final String argument;

    public RewardedMultiFunction(String str, int i) {
        this.selector = i;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        String str = this.argument;
        switch (i) {
            case 0:
                return RewardedAds.loadMessage(str);
            case 1:
                return PingClient.buildPingingMessage(str);
            case 2:
                return TargetingRules.unknownAdTypeTargetMessage(str);
            default:
                // Values below 0 or above 2 also reach this branch.
                return k30.j(str);
        }
    }
}
