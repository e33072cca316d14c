/*
 * A no-argument function holding an AppLovinCreativeDetector and an index; calling invoke asks the
 * detector for its webViewNotFoundMessage and returns that as the result.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class PrFunction implements Function0 {

    public final int index;

    public final AppLovinCreativeDetector owner;

    public PrFunction(AppLovinCreativeDetector appLovinCreativeDetector, int num) {
        this.index = num;
        this.owner = appLovinCreativeDetector;
    }

    @Override
    public Object invoke() {
        // Every index, including negatives, yields the web-view-not-found message.
        switch (index) {
            default:
                return owner.webViewNotFoundMessage();
        }
    }
}
