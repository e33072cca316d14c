/*
 * Two-way deferred call chosen by type. Type 0 passes first and second to AdObserver.observeSource
 * as AdObserver and AdObserverSource, and any other type passes them to
 * PausableDelayedAction.formatLogMessage. The casts happen inside invoke, so a mismatched pair
 * fails only when the action runs.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

/** [kotlin.jvm.functions.Function0] that forwards its two captured values to one of two calls, chosen by `type`. */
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
            case 0:
                return AdObserver.observeSource((AdObserver) first, (AdObserverSource) second);
            default:
                return PausableDelayedAction.formatLogMessage((PausableDelayedAction) first, (Function0) second);
        }
    }
}
