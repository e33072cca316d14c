/*
 * Deferred call chosen by type: first and second go to DelayedTask's prefixed log message. The
 * casts happen inside invoke, so a mismatched pair fails only when the action runs.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

/** [kotlin.jvm.functions.Function0] that forwards its two captured values to the call chosen by `type`. */
public final class SwitchingAction implements Function0 {
    public final int type;
    public final Object first;
    public final Object second;

    public SwitchingAction(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        final Object second = this.second;
        final Object first = this.first;
        switch (type) {
            default:
                return DelayedTask.Companion.prefixedMessage((DelayedTask) first, (Function0) second);
        }
    }
}
