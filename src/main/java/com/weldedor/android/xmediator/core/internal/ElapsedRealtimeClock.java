/*
 * Supplies the current time as a Function0 backed by SystemClock.elapsedRealtime, exposed as
 * INSTANCE. The value is milliseconds since boot, including deep sleep, and is not moved by
 * wall-clock changes.
 */
package com.weldedor.android.xmediator.core.internal;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

public final class ElapsedRealtimeClock implements Function0<Long> {
    public static final ElapsedRealtimeClock INSTANCE;

    static {
        INSTANCE = new ElapsedRealtimeClock();
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Long invoke() {
        return SystemClock.elapsedRealtime();
    }
}
