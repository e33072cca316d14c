/*
 * In-memory PacingStore that maps string keys to long values in a ConcurrentHashMap and uses the
 * wall clock as its time source.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class TimestampedCache implements PacingStore
{
    public final ConcurrentHashMap entries;
    public final Function0 clock;
    
    public TimestampedCache() {
        final ConcurrentHashMap map = new ConcurrentHashMap<>();
        final Function0<Long> clock = TimestampedCache::currentTimeMillis;
        this.entries = map;
        this.clock = clock;
    }
    
    public static final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public final Long get(String key) {
        // Returns null for a key that was never set. Values live only as long as this object.
        return (Long) this.entries.get(key);
    }

    @Override
    public final void set(String key, long value) {
        this.entries.put(key, value);
    }

    @Override
    public final long clock() {
        // Reads System.currentTimeMillis through the stored function, giving milliseconds since
        // the epoch.
        return (Long) this.clock.invoke();
    }
}
