/*
 * Deferred callback over one captured string. Selector 0 returns BannerAds.loadMessage for it, and
 * every other selector falls through to RequestRetrier.passThroughKey, so no selector value
 * throws.
 */
package com.weldedor.android.xmediator.core.api;

import com.weldedor.android.xmediator.core.internal.RequestRetrier;

import kotlin.jvm.functions.Function0;

public final class BannerFunction implements Function0 {
    // Selects which merged lambda body invoke() runs.
    public final int selector;
    public final String argument;

    public BannerFunction(String str, int i) {
        this.selector = i;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        String str = this.argument;
        switch (i) {
            case 0:
                return BannerAds.loadMessage(str);
            default:
                // Negative and unknown selectors also land here.
                return RequestRetrier.passThroughKey(str);
        }
    }
}
