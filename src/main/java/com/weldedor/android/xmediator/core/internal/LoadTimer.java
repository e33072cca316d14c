/*
 * Holds load, error and show counters starting at zero and last load and show durations starting
 * at null. Construction takes the shared clock from ServiceLocator and records
 * SystemClock.uptimeMillis in the milliseconds unit. startedAt is the clock's time when the
 * current load started, and elapsed() the time since then.
 */
package com.weldedor.android.xmediator.core.internal;

import android.os.SystemClock;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class LoadTimer {
    public final Clock clock;
    public final long createdAtMillis;
    public int loadCount = 0;
    public int errorCount = 0;
    public int showCount = 0;
    public kotlin.time.Duration lastLoadTime = null;
    public kotlin.time.Duration lastShowTime = null;
    public long startedAt;

    public LoadTimer() {
        this.clock = ServiceLocator.INSTANCE.getClock();
        this.createdAtMillis = DurationKt.toDuration(SystemClock.uptimeMillis(), DurationUnit.MILLISECONDS);
    }

    public long elapsed() {
        return clock.now() - startedAt;
    }
}
