package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

import unnamed.ServiceSupplier2;

/**
 * Entries sit in a concurrent map, so concurrent access needs no extra locking; times come from
 * the clock function.
 */
public final class TimestampedCache implements EntryStore
{
    public final ConcurrentHashMap entries;
    public final Function0 clock;
    
    public TimestampedCache() {
        final ConcurrentHashMap map = new ConcurrentHashMap<>();
        final ServiceSupplier2 clock = new ServiceSupplier2(17);
        this.entries = map;
        this.clock = clock;
    }
    
    /**
     * Wall-clock time, which moves if the device clock is changed.
     */
    public static final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
