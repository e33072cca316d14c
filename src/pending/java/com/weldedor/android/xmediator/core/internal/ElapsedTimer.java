/*
 * Holds attempt, success and error counts and two time marks. Construction takes the shared
 * default clock from Logger3's lazy value and records the start from SystemClock.uptimeMillis,
 * which stops during deep sleep.
 */
package com.weldedor.android.xmediator.core.internal;

import android.os.SystemClock;

import unnamed.TimeUnit2;

public final class ElapsedTimer {
    public int errorCount;
    public int successCount;
    public int attempts;
    public kotlin.time.b startTime;
    public kotlin.time.b endTime;
    public final Clock clock;
    public final long startUptime;

    public ElapsedTimer() {
        DefaultClock value = (DefaultClock) Logger3.systemClockLazy.getValue();
        this.clock = value;
        this.startUptime = kotlin.time.c.h(SystemClock.uptimeMillis(), TimeUnit2.MILLISECONDS);
    }
}
