/*
 * Lazily builds a log message for a caught throwable, putting "(HelperMethods) safeCall: " before
 * ThrowableStrings.describe's text, only when invoked.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

import unnamed.ThrowableStrings;

public final class SafeCallMessage2 implements Function0<String> {
    public final Throwable throwable;

    public SafeCallMessage2(Throwable th) {
        this.throwable = th;
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        return "(HelperMethods) safeCall: " + ThrowableStrings.describe(this.throwable);
    }
}
