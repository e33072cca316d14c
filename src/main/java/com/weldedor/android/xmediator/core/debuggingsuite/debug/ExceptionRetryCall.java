/*
 * Holds an exception and a selector for a deferred message: every kind gives the waterfall
 * cache's exception message.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import com.weldedor.android.xmediator.core.internal.WaterfallCache;

import kotlin.jvm.functions.Function0;

// Deferred call whose target is chosen by kind.
public final class ExceptionRetryCall implements Function0 {
    public final int kind;
    public final Exception error;
    public ExceptionRetryCall(int kind, Exception error) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        // Unmatched kinds, such as 1 or 9, fall through to WaterfallCache.
        switch (kind) {
            default:
                return WaterfallCache.Companion.exceptionMessage(error);
        }
    }
}
