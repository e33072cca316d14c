/*
 * Holds load, error and show counters starting at zero and last load and show durations starting
 * at null. Construction takes the shared clock from ServiceLocator and records
 * SystemClock.uptimeMillis in the milliseconds unit.
 */
package com.weldedor.android.xmediator.core.internal;

import android.os.SystemClock;

import unnamed.TimeUnit2;

public final class LoadTimer {
    public final Clock2 store;
    public final long createdAtMillis;
    public int loadCount = 0;
    public int errorCount = 0;
    public int showCount = 0;
    public kotlin.time.Duration lastLoadTime = null;
    public kotlin.time.Duration lastShowTime = null;

    public LoadTimer() {
        Clock2Impl c2 = (Clock2Impl) ServiceLocator.clock.getValue();
        c2.getClass();
        this.store = c2;
        this.createdAtMillis = kotlin.time.c.h(SystemClock.uptimeMillis(), TimeUnit2.MILLISECONDS);
    }
}
