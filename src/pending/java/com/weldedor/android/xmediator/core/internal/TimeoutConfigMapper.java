/*
 * Converts a TimeoutConfig into a CacheStatsDto. The overall timeout and delay are converted with
 * the seconds unit. The per-AdType maps are re-keyed by each AdType's getValue(), and delay values
 * are also converted to seconds.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

import unnamed.TimeUnit2;

public abstract class TimeoutConfigMapper {
    public static CacheStatsDto toConfig(TimeoutConfig w) {
        long timeout = w.timeout;
        kotlin.time.Duration.Companion companion = kotlin.time.Duration.Companion;
        TimeUnit2 seconds = TimeUnit2.SECONDS;
        long l = kotlin.time.Duration.l(timeout, seconds);
        Long valueOf = kotlin.time.Duration.l(w.delay, seconds);
        Integer attempts = w.attempts;
        Map timeoutsByType = w.timeoutsByType;
        LinkedHashMap delays = null;
        LinkedHashMap timeouts;
        // A null per-type map stays null in the result rather than becoming empty; timeout values
        // are passed through unconverted.
        if (timeoutsByType != null) {
            // mapCapacity sizes the map so it holds every entry without rehashing.
            timeouts = new LinkedHashMap<>(MapsKt.mapCapacity(timeoutsByType.size()));
            for (Map.Entry entry : (Set<Map.Entry>) timeoutsByType.entrySet()) {
                // If two AdTypes share one getValue(), the later entry in iteration order
                // overwrites the earlier one, in both maps.
                timeouts.put(((AdType) entry.getKey()).getValue(), entry.getValue());
            }
        } else {
            timeouts = null;
        }
        Map delaysByType = w.delaysByType;
        if (delaysByType != null) {
            LinkedHashMap delaysByName = new LinkedHashMap<>(MapsKt.mapCapacity(delaysByType.size()));
            for (Map.Entry entry : (Set<Map.Entry>) delaysByType.entrySet()) {
                delaysByName.put(((AdType) entry.getKey()).getValue(), entry.getValue());
            }
            // Delays are passed on in whole seconds
            delays = new LinkedHashMap<>(MapsKt.mapCapacity(delaysByName.size()));
            for (Map.Entry entry : (Set<Map.Entry>) delaysByName.entrySet()) {
                delays.put(entry.getKey(), kotlin.time.Duration.l(((kotlin.time.Duration) entry.getValue()).rawValue, TimeUnit2.SECONDS));
            }
        }
        return new CacheStatsDto(l, valueOf, attempts, timeouts, delays);
    }
}
