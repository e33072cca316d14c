package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

import unnamed.pc2;

/**
 * Builds a safeCall error message from a captured throwable, and only when invoked.
 */
public final class SafeCallErrorMessage2 implements Function0<Object> {
    public final Throwable $error;

    public SafeCallErrorMessage2(Throwable th) {
        this.$error = th;
    }

    @Override
    public final Object invoke() {
        // Puts the fixed prefix "(HelperMethods) safeCall: " in front of whatever pc2.b returns
        // for the error.
        return "(HelperMethods) safeCall: " + pc2.b(this.$error);
    }
}
