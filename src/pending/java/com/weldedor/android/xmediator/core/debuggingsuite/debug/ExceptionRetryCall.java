/*
 * Holds an exception and a selector for a deferred message. Kind 0 calls
 * DeveloperSettingsHelper.updateErrorMessage, and any other kind calls
 * WaterfallCache.readErrorMessage.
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
            case 0:
                return DeveloperSettingsHelper.updateErrorMessage(this.error);
            default:
                return WaterfallCache.readErrorMessage(error);
        }
    }
}
