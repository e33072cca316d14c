/*
 * Caches waterfall responses per placement in memory, but only for placements that currently have
 * a time-to-live. setTtl registers or removes a placement's ttl, saveResponse stores a response
 * stamped with the clock time when a ttl exists, and getResponse returns it until its age reaches
 * that ttl. Both maps are ConcurrentHashMaps keyed by placement, so single reads and writes may
 * come from several threads. Every branch logs through the shared logger with a lambda, so the
 * message text is only built when the logger runs it.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.concurrent.ConcurrentHashMap;

public final class CachedResponseRepository implements ResponseCache, ResponseTtlStore {
    /**
     * Supplies save times and read times; ages are compared directly with ttl values, so both must
     * use the same unit.
     */
    public final Clock clock;
    /**
     * Maps a placement to its WaterfallResponseDTOCacheable, which pairs the stored response with
     * the clock time it was saved.
     */
    public final ConcurrentHashMap responses;
    /**
     * Maps a placement to its ttl; a key being present here is what allows responses for that
     * placement to be cached at all.
     */
    public final ConcurrentHashMap ttls;

    public CachedResponseRepository() {
        SystemClock2 defaultClock = new SystemClock2();
        this.clock = defaultClock;
        this.responses = new ConcurrentHashMap();
        this.ttls = new ConcurrentHashMap();
    }

    public static final String emptyResponseMessage(String placement) {
        return "Cache empty for placement " + placement;
    }

    public static final String missingTtlMessage(String placement) {
        return "Cache empty for placement " + placement;
    }

    public static final String cachedResponseMessage(String placement) {
        return "Returning cached response for placement " + placement;
    }

    public static final String ttlRemovedMessage(String placement) {
        return "Removing cache for placement " + placement + " because ttl is null";
    }

    public static final String savingResponseMessage(String placement) {
        return "Saving response for placement " + placement;
    }

    /**
     * Returns a response only when the placement has a ttl, a response is stored, and that
     * response is younger than the ttl; every other case returns null.
     */
    public final WaterfallResponseDTO getResponse(String placement) {
        Long ttlValue = (Long) this.ttls.get(placement);
        if (ttlValue != null) {
            long ttl = ttlValue;
            WaterfallResponseDTOCacheable response = (WaterfallResponseDTOCacheable) this.responses.get(placement);
            if (response == null) {
                XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getWaterfallCache(Category.Companion), () -> emptyResponseMessage(placement));
                return null;
            }
            // Age is measured at read time: with a ttl of 500 and a response saved 500 units ago,
            // age equals ttl and the entry counts as expired, while 499 units would still return
            // it.
            long age = this.clock.now() - response.getTimestamp();
            if (age >= ttl) {
                XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getWaterfallCache(Category.Companion), () -> cacheExpiredMessage(placement, age, ttl));
                // Only the expired response is dropped; the ttl stays, so the next saveResponse
                // for this placement caches again.
                this.responses.remove(placement, response);
                return null;
            }
            XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getWaterfallCache(Category.Companion), () -> cachedResponseMessage(placement));
            return response.getWaterfall();
        }
        XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getWaterfallCache(Category.Companion), () -> missingTtlMessage(placement));
        return null;
    }

    public static final String clearingMessage() {
        return "Clearing cache repository";
    }

    public static final String savingTtlMessage(Long ttl, String placement) {
        return "Saving ttl " + ttl + " for placement " + placement;
    }

    /**
     * A non-null ttl adds or replaces the placement's ttl without touching a stored response, and
     * the new value applies to that response at the next read. A null ttl removes both ttl and
     * response, and does nothing when no ttl was set.
     */
    public final void setTtl(String placement, Long ttl) {
        if (ttl != null) {
            XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getWaterfallCache(Category.Companion), () -> savingTtlMessage(ttl, placement));
            this.ttls.put(placement, ttl);
        } else if (this.ttls.containsKey(placement)) {
            XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getWaterfallCache(Category.Companion), () -> ttlRemovedMessage(placement));
            this.responses.remove(placement);
            this.ttls.remove(placement);
        }
    }

    /**
     * Saving again for the same placement replaces the entry and restarts its age from the current
     * clock time.
     */
    public final void saveResponse(String placement, WaterfallResponseDTO waterfallResponse) {
        Long ttl = (Long) this.ttls.get(placement);
        // Responses are only cached for placements that have a ttl
        if (ttl != null) {
            XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getWaterfallCache(Category.Companion), () -> savingResponseMessage(placement));
            this.responses.put(placement, new WaterfallResponseDTOCacheable(waterfallResponse, this.clock.now()));
        }
    }

    public static final String cacheExpiredMessage(String placement, long age, long ttl) {
        // The message is built from the placement, the measured age and the ttl it reached.
        return new StringBuilder("Cache expired for placement ").append(placement).append(' ').append(age)
                .append(" >= ").append(ttl).toString();
    }

    /**
     * Drops every response and every ttl, so nothing is cached again until setTtl is called for a
     * placement.
     */
    public final void clear() {
        XMediatorLogger.INSTANCE.debug(CategoryLoggersKt.getWaterfallCache(Category.Companion), () -> clearingMessage());
        this.responses.clear();
        this.ttls.clear();
    }
}
