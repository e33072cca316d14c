/*
 * Caches waterfall responses per placement, with a time-to-live for each placement, in two
 * concurrent maps. setTtl must enable a placement before saveResponse stores anything for it.
 * getCachedResponse returns an entry only while its age in clock units is below the TTL, and
 * evicts it otherwise. A null TTL or clearAll drops both the TTL and the stored response. Each
 * step logs a debug message that the static helpers build lazily.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheRepository implements CacheOperations, CacheLookup {
    /**
     * Supplies the timestamp saved with each entry and the current time in getCachedResponse, so
     * TTL values must use the same units as clock.now().
     */
    public final AdContext clock = new SystemClock();

    /**
     * Only saveResponse writes here, and only for placements that already have a TTL.
     */
    public final ConcurrentHashMap<PlacementId, WaterfallResponseCacheEntry> entries = new ConcurrentHashMap<>();
    /**
     * A placement is cacheable only while it has a TTL here; without one, lookups miss and saves
     * are ignored.
     */
    public final ConcurrentHashMap<PlacementId, Long> ttls = new ConcurrentHashMap<>();

    @Override
    public void setTtl(PlacementId placementId, Long ttlMillis) {
        // A non-null TTL replaces any earlier one but keeps the stored response, so that
        // response's age is then checked against the new TTL.
        if (ttlMillis != null) {
            XMediatorLogger.INSTANCE.debug_brL6HTI(CacheLogTags.TAG, () -> savingTtlMessage(ttlMillis, placementId));
            ttls.put(placementId, ttlMillis);
        } else {
            // A null TTL for a placement that has none does nothing; otherwise it drops both the
            // response and the TTL, which turns caching off for that placement.
            if (ttls.containsKey(placementId)) {
                XMediatorLogger.INSTANCE.debug_brL6HTI(CacheLogTags.TAG, () -> removingTtlNullMessage(placementId));
                entries.remove(placementId);
                ttls.remove(placementId);
            }
        }
    }

    @Override
    public void saveResponse(final PlacementId placementId, WaterfallResponseDTO response) {
        // A save without a TTL is ignored, so setTtl must come first; a later save overwrites the
        // earlier entry and restarts its age.
        if (ttls.get(placementId) == null) {
            return;
        }
        XMediatorLogger.INSTANCE.debug_brL6HTI(CacheLogTags.TAG, () -> savingResponseMessage(placementId));
        entries.put(placementId, new WaterfallResponseCacheEntry(response, clock.now()));
    }

    @Override
    public WaterfallResponseDTO getCachedResponse(final PlacementId placementId) {
        // No TTL means caching is off for this placement, so the lookup misses before the entry
        // map is read.
        final Long ttl = ttls.get(placementId);
        if (ttl == null) {
            XMediatorLogger.INSTANCE.debug_brL6HTI(CacheLogTags.TAG, () -> missingCacheMessage(placementId));
            return null;
        }

        final WaterfallResponseCacheEntry entry = entries.get(placementId);

        if (entry == null) {
            XMediatorLogger.INSTANCE.debug_brL6HTI(CacheLogTags.TAG, () -> emptyCacheMessage(placementId));
            return null;
        }
        final long now = clock.now();

        final long diff = now - entry.timestamp;
        // The entry expires once its age reaches the TTL: saved at 1000 with TTL 500, a lookup at
        // 1499 returns it (diff 499) and a lookup at 1500 does not (diff 500).
        final boolean expired = diff >= ttl;

        if (expired) {
            XMediatorLogger.INSTANCE.debug_brL6HTI(CacheLogTags.TAG, () -> expiredCacheMessage(placementId, diff, ttl));
            // The two-argument remove deletes only if the map still holds this exact entry, so a
            // newer response saved in the meantime is kept.
            entries.remove(placementId, entry);
            return null;
        }
        XMediatorLogger.INSTANCE.debug_brL6HTI(CacheLogTags.TAG, () -> cachedResponseMessage(placementId));
        return entry.waterfall;
    }

    @Override
    public void clearAll() {
        XMediatorLogger.INSTANCE.debug_brL6HTI(CacheLogTags.TAG, CacheRepository::clearingCacheMessage);
        // Clearing the TTLs as well keeps caching off for every placement until setTtl is called
        // again.
        entries.clear();
        ttls.clear();
    }

    /**
     * Used when a TTL exists but no response is stored; its text matches missingCacheMessage, so
     * the log alone does not tell the two cases apart.
     */
    public static final String emptyCacheMessage(PlacementId placementId) {
        return "Cache empty for placement " + placementId;
    }

    /**
     * Used when the placement has no TTL at all.
     */
    public static final String missingCacheMessage(PlacementId placementId) {
        return "Cache empty for placement " + placementId;
    }

    public static final String cachedResponseMessage(PlacementId placementId) {
        return "Returning cached response for placement " + placementId;
    }

    public static final String removingTtlNullMessage(PlacementId placementId) {
        return "Removing cache for placement " + placementId + " because ttl is null";
    }

    public static final String savingResponseMessage(PlacementId placementId) {
        return "Saving response for placement " + placementId;
    }

    public static final String expiredCacheMessage(PlacementId placementId, long diff, long ttl) {
        return "Cache expired for placement " + placementId + ' ' + diff + " >= " + ttl;
    }

    public static final String clearingCacheMessage() {
        return "Clearing cache repository";
    }

    public static final String savingTtlMessage(Long ttlMillis, PlacementId placementId) {
        return "Saving ttl " + ttlMillis + " for placement " + placementId;
    }
}
