/*
 * Picks a fallback init configuration: a fresh, valid disk cache entry wins, otherwise the CDN
 * config is fetched, and null results if neither works or fallback reading is toggled off. resolve
 * drives the flow, using isFresh to check the entry's age against its TTL and serveFromDisk to
 * validate it. serveFromDisk also wipes an entry that fails validation so it is not retried.
 * clearCache removes the disk entry on demand, regardless of the toggles.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class InitFallbackResolver(
    private val diskCache: InitFallbackRepository,
    private val cdnFallback: ConfigRepository,
    private val clock: Clock,
    private val scope: CoroutineScope,
    private val scopeProvider: CoroutineDispatchers
) {

    companion object {
        /** Fallback TTL used when the DTO doesn't carry a `cacheTTL` value. */
        private val DEFAULT_TTL: Duration = 7.days
    }

    /**
     * Attempts to resolve a [ResolvedInitResponse], in priority order:
     * 1. disk cache (if [XMediatorToggles.isInitFallbackReadEnabled] is `true` and entry is fresh)
     * 2. CDN fallback (if [XMediatorToggles.isInitCdnFallbackEnabled] is `true`)
     *
     * Returns `null` when read is disabled or no fallback was obtained.
     */
    suspend fun resolve(): ResolvedInitResponse? {
        // With reading disabled nothing is tried, not even the CDN, and nothing is logged.
        if (!XMediatorToggles.isInitFallbackReadEnabled) return null

        // 1. Try disk cache
        val entry = diskCache.loadInitFallback()
        // An entry needs both a savedAt and freshness to be used; an entry that is stale or has no
        // savedAt goes to the else branch instead.
        if (entry?.savedAt != null && isFresh(entry, entry.savedAt)) {
            val fromDisk = serveFromDisk(entry)
            // A null here means the entry failed validation and was already cleared, so control
            // falls through to the CDN without the expiry log.
            if (fromDisk != null) {
                XMediatorLogger.info(Category.init_fallback) { servedFromDiskMessage() }
                return fromDisk
            }
        } else if (entry != null) {
            XMediatorLogger.info(Category.init_fallback) { diskCacheExpiredMessage() }
        }

        // 2. Try CDN fallback
        if (XMediatorToggles.isInitCdnFallbackEnabled) {
            val cdnDto = cdnFallback.fetchCdnFallbackConfig()
            if (cdnDto != null) {
                XMediatorLogger.info(Category.init_fallback) { servedFromCdnMessage() }
                return ResolvedInitResponse(
                    dto = cdnDto,
                    fallbackStrategy = FallbackStrategy.CDN
                )
            }
        }

        // Reached when the CDN toggle is off or the fetch returned null, after the disk path gave
        // nothing.
        XMediatorLogger.warning(Category.init_fallback) { noFallbackMessage() }
        return null
    }

    /**
     * Saves a backend answer as the init fallback, in the resolver's scope, so the caller does not
     * wait for the write.
     */
    fun writeFallbackCache(dto: InitResponseDTO) {
        scope.launch { diskCache.saveInitFallback(dto) }
    }

    /**
     * Clears the init fallback disk cache.
     */
    suspend fun clearCache() {
        XMediatorLogger.info(Category.init_fallback) { clearingByToggleMessage() }
        diskCache.clearInitFallback()
    }

    /**
     * Determines whether a disk cache entry is still within its TTL.
     *
     * The TTL is taken from the DTO's [InitResponseDTO.cacheTtl] field.
     * Falls back to [DEFAULT_TTL] (1 week) when `cacheTtl` is absent.
     */
    private fun isFresh(entry: InitFallbackCacheEntry, savedAt: Long): Boolean {
        // cacheTtl is in seconds while the age is in milliseconds: with cacheTTL 3600 and savedAt
        // 1,800,000 ms before now, 30 minutes < 1 hour, so the entry is fresh. A savedAt later
        // than now gives a negative age, which also counts as fresh.
        val ttl = entry.dto.cacheTtl?.seconds ?: DEFAULT_TTL
        val età = (clock.now() - savedAt).milliseconds
        return età < ttl
    }

    /**
     * Validates the cached [InitFallbackDto] and, on success, returns a result
     * tagged with [FallbackStrategy.CACHE].
     *
     * On failure the entry is cleared from disk and `null` is returned.
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun serveFromDisk(entry: InitFallbackCacheEntry): ResolvedInitResponse? = try {
        entry.dto.toDomain(FallbackStrategy.CACHE)
        ResolvedInitResponse(dto = entry.dto, fallbackStrategy = FallbackStrategy.CACHE)
    } catch (e: Exception) {
        XMediatorLogger.warning(Category.init_fallback) { invalidEntryMessage() }
        XMediatorLogger.debug(Category.init_fallback) { exceptionMessage(e) }
        // After clearing, the next resolve finds no entry and goes straight to the CDN.
        diskCache.clearInitFallback()
        null
    }

    private fun diskCacheExpiredMessage() = "Init fallback disk cache expired, continuing to CDN fallback"

    private fun servedFromDiskMessage() = "Init fallback served from disk cache"

    private fun servedFromCdnMessage() = "Init fallback served from CDN"

    private fun noFallbackMessage() = "No init fallback available"

    private fun invalidEntryMessage() = "Discarding invalid init fallback disk cache entry"

    private fun clearingByToggleMessage() = "Clearing init fallback cache by toggle"

    private fun exceptionMessage(e: Exception) = "exception: $e"
}
