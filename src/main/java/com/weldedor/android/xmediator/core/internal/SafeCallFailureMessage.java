package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

/**
 * Defers building the log text for a failure caught in safeCall until invoke runs, appending the
 * error's string form.
 */
public final class SafeCallFailureMessage implements Function0 {
    public final Throwable error;

    public SafeCallFailureMessage(Throwable error) {
        this.error = error;
    }

    @Override
    public final Object invoke() {
        return "(HelperMethods) safeCall: " + error;
    }
}
