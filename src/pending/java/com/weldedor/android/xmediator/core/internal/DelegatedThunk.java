/*
 * Deferred message supplier whose kind picks one of three builders, applied to the two stored
 * objects only when invoke is called.
 */
package com.weldedor.android.xmediator.core.internal;

import com.applovin.mediation.MaxAd;

import kotlin.jvm.functions.Function0;

import unnamed.AdRevenueListener;
import unnamed.MaxAdFormatter;

public final class DelegatedThunk implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DelegatedThunk(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Kind 0 describes a viewability configuration, kind 1 builds the reflection error text,
        // and any other kind builds the revenue text. Objects of the wrong type fail the cast only
        // at invoke time.
        switch (this.kind) {
            case 0:
                return ViewabilityEvaluator.describeConfiguration((ViewabilityEvaluator) first, (ViewabilityConfiguration) second);
            case 1:
                return AppLovinCreativeDetector.jsonReflectionError((AppLovinCreativeDetector) first, (Exception) second);
            default:
                AdRevenueListener listener = (AdRevenueListener) first;
                MaxAd maxAd = (MaxAd) second;
                // For example, a prefix "P" gives "P - onAdRevenuePaid  with bidInfo: " followed
                // by the formatted ad, including the double space.
                return listener.logPrefix() + " - onAdRevenuePaid  with bidInfo: " + MaxAdFormatter.format(maxAd);
        }
    }
}
