/*
 * A single function object that produces one of six values, chosen by an integer kind and computed
 * from a captured target. Callers pass the target and kind together, and invoke casts the target
 * to the type that kind expects.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

import unnamed.cc9;
import unnamed.fb1;

public final class SwitchFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The kind must match the target's type: a mismatch surfaces as a ClassCastException only when
     * invoke runs, not here.
     */
    public SwitchFunction0(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // Builds one of several log messages, chosen by kind, from the captured target
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return XMediatorDataStores.initFallbackCorruptionMessage((fb1) this.target);
            case 1:
                return WaterfallCache.removedPlacementsMessage((LinkedHashSet) this.target);
            case 2:
                return IafFullscreenAdRepository.describeGetAd((FullscreenAdRequest) this.target);
            case 3:
                // Calls b on the cc9 target with a fixed "Native Ad is null" message.
                return ((cc9) this.target).b("Native Ad is null");
            case 4:
                return com.chartboost.sdk.impl.n1.a((com.chartboost.sdk.impl.n1) this.target);
            default:
                // Any kind other than 0 to 4, including negative ones, ends up here and treats the
                // target as an s1.
                return com.chartboost.sdk.impl.s1.j((com.chartboost.sdk.impl.s1) this.target);
        }
    }
}
