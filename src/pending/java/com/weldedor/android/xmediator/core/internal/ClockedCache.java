/*
 * Entry store that pairs a ConcurrentHashMap of entries with a clock returning wall-clock
 * milliseconds from System.currentTimeMillis.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class ClockedCache implements EntryStore {
    public final ConcurrentHashMap entries;
    public final Function0 clock;

    public ClockedCache() {
        ConcurrentHashMap map = new ConcurrentHashMap();
        // The clock is a lambda over now(), so the time is read each time the clock is called, not
        // once at construction.
        Function0 function0 = () -> now();
        this.entries = map;
        this.clock = function0;
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
