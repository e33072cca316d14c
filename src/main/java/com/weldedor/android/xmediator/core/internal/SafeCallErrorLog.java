/*
 * Builds, when invoked, a log line tagged "(HelperMethods) safeCall: " followed by the full stack
 * trace of the caught throwable.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

import kotlin.ExceptionsKt;

public final class SafeCallErrorLog implements Function0 {
    public final Throwable error;

    public SafeCallErrorLog(Throwable th) {
        this.error = th;
    }

    @Override
    public final Object invoke() {
        return "(HelperMethods) safeCall: " + ExceptionsKt.stackTraceToString(this.error);
    }
}
