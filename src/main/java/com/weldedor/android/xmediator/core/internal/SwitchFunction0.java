/*
 * A single function object that produces one of six values, chosen by an integer kind and computed
 * from a captured target. Callers pass the target and kind together, and invoke casts the target
 * to the type that kind expects.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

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
            case 1:
                return WaterfallCache.Companion.removedPlacementsMessage((LinkedHashSet) this.target);
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
