/*
 * Deferred call whose target is fixed at construction by type. Type 0 sends the captured values to
 * AdEventProcessor.process as AdEvent, AdContext and MetricResult, and every other type sends them
 * to com.chartboost.sdk.impl.db.b. The values are stored untyped and cast only inside invoke, so a
 * type paired with the wrong values fails with ClassCastException when the action runs, not when
 * it is built.
 */
package com.weldedor.android.xmediator.core.internal;

import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;

import kotlin.jvm.functions.Function0;

/** [kotlin.jvm.functions.Function0] that forwards its three captured values to one of two calls, chosen by `type`. */
public final class DispatchingAction implements Function0 {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchingAction(int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        final Object third = this.third;
        final Object second = this.second;
        final Object first = this.first;
        // Any nonzero type, such as 1 or 5, takes the default branch.
        switch (type) {
            case 0:
                return AdEventProcessor.process((AdEvent) first, (AdContext) second, (MetricResult) third);
            default:
                return com.chartboost.sdk.impl.db.b((InterstitialCallback) first, (Interstitial) second, (com.chartboost.sdk.impl.d.a) third);
        }
    }
}
