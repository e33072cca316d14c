/*
 * Deferred log message for a failed safe call. invoke builds the text from a fixed prefix and the
 * stored Throwable, so the string work happens only when invoke is called.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class SafeCallErrorMessage implements Function0 {
    public final Throwable error;

    public SafeCallErrorMessage(Throwable error) {
        this.error = error;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new StringBuilder("(HelperMethods) safeCall: ").append(error).toString();
    }
}
