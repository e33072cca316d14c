/*
 * Builds "Native exception caught: " plus the cause's string form, and only when invoked; a null
 * cause prints as null.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class NativeExceptionMessage implements Function0 {

    public final Throwable cause;

    public NativeExceptionMessage(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final Object invoke() {
        return "Native exception caught: " + cause;
    }
}
