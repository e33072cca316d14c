/*
 * Serves a configuration of init settings and per-ad-type waterfalls from a memory source and a
 * disk source, and refreshes it over the network when both are stale. getConfiguration checks
 * cdnSource, then fallbackSource, then the URL list through fetchFromUrl, and writes a fresh
 * result into both sources. The Mutex lets only one coroutine at a time run that refresh.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

internal class ConfigFetcher(
    val fetcher: UrlFetcher,
    val configKey: String,
    val cacheWriter: AdRequestMapper,
    val cdnSource: SuspendingRequestSource,
    val fallbackSource: SuspendingRequestSource,
    clock: Clock<Long>,
) {
    val clock: AdContext = clock
    val lock = Mutex()

    suspend fun fetchFromCdnUrls(): CdnFallbackConfigurationCacheEntry? {
        val fallbackUrls = listOf(
            "https://config-origin.example/$configKey/android/config.json",
            "https://config-mirror1.example/$configKey/android/config.json",
            "https://config-mirror2.example/$configKey/android/config.json",
            "https://config-mirror3.example/$configKey/android/config.json",
        )
        // URLs are tried in list order; the first non-null entry wins, and a failing URL moves on
        // to the next.
        for (fallbackUrl in fallbackUrls) {
            val entry = fetchFromUrl(fallbackUrl)
            if (entry != null) {
                return entry
            }
        }
        XMediatorLogger.info(Category.cdnConfigTag) { "All CDN fallback sources failed" }
        return null
    }

    suspend fun fetchFromUrl(configUrl: String): CdnFallbackConfigurationCacheEntry? {
        try {
            XMediatorLogger.info(Category.cdnConfigTag) { "Requesting CDN fallback from: $configUrl" }

            val responseValue = fetcher.fetch(configUrl)
            if (!responseValue.a.n()) {
                XMediatorLogger.debug(Category.cdnConfigTag) { "CDN fallback failed with code: ${responseValue.a.e}" }
                return null
            }
            (responseValue.b as CdnConfigurationResponse?)?.run {
                // Each ad type configuration is stored through cacheWriter with empty default
                // request options before the entry is built.
                adTypeConfigurations().values.forEach { adTypeConfiguration ->
                    cacheWriter.store(adTypeConfiguration, AdRequestOptions("", 0, RequestSignals(), null))
                }
                // createdAt is the clock's current time in milliseconds, and ttlSeconds becomes a
                // Duration, so a value of 300 means five minutes.
                return CdnFallbackConfigurationCacheEntry(
                    init = initConfiguration(), configuration = adTypeConfigurations(), createdAt = clock.currentTimeMillis(), ttlSeconds().seconds
                )
            }
            return null
        } catch (e: Exception) {
            XMediatorLogger.error(Category.cdnConfigTag) { "CDN fallback request failed: ${e.message.orEmpty()}" }
            XMediatorLogger.debug(Category.cdnConfigTag) { "exception: $e" }
            return null
        }
    }

    suspend fun getConfiguration(): CdnFallbackConfigurationCacheEntry? {
        // Lock-free fast path: an entry younger than its TTL is returned at once. One created 1000
        // ms ago with a 300 s TTL qualifies; one 301000 ms old does not.
        cdnSource.load()?.let { cached ->
            val deltaTime = clock.currentTimeMillis() - cached.createdAt
            if (deltaTime.milliseconds < cached.ttl) {
                XMediatorLogger.debug(Category.cdnConfigTag) { "Returning memory cached configuration" }
                return cached
            }
        }

        return lock.withLock {
            // Checked again under the lock, since another coroutine may have refreshed the memory
            // entry while this one waited; withLock releases the lock on these early returns too.
            cdnSource.load()?.also { cached ->
                val deltaTime = clock.currentTimeMillis() - cached.createdAt
                if (deltaTime.milliseconds < cached.ttl) {
                    XMediatorLogger.debug(Category.cdnConfigTag) { "Returning memory cached configuration" }
                    return cached
                }
            }
            val stored = fallbackSource.load()
            if (stored != null) {
                val deltaTime = clock.currentTimeMillis() - stored.createdAt
                if (deltaTime.milliseconds < stored.ttl) {
                    // Passes the fresh disk entry to cdnSource, the source checked first on later
                    // calls.
                    cdnSource.loadWithParams(stored)
                    XMediatorLogger.debug(Category.cdnConfigTag) { "Returning disk cached configuration" }
                    return stored
                }
            }
            val fetched = fetchFromCdnUrls()
            if (fetched == null) {
                if (stored != null) {
                    XMediatorLogger.debug(Category.cdnConfigTag) { "CDN refresh failed, serving stale cached configuration" }
                }
                // A stale stored entry is still returned when every URL fails; null comes back
                // only when nothing was stored at all.
                return@withLock stored
            }
            cdnSource.loadWithParams(fetched)
            fallbackSource.loadWithParams(fetched)
            XMediatorLogger.debug(Category.cdnConfigTag) { "Returning newly cached configuration" }
            fetched
        }
    }

    suspend fun fetchFallback(): InitConfiguration? {
        XMediatorLogger.info(Category.cdnConfigTag) { "Find configuration for init" }
        val res = getConfiguration()
        return res?.init
    }

    suspend fun findAdTypeConfig(adType: String): WaterfallResponseDTO? {
        XMediatorLogger.info(Category.cdnConfigTag) { "Find configuration for adType: $adType" }
        val res = getConfiguration()
        // Looks up the waterfall by adType and tags the copy with source "cdn"; a missing key
        // gives null.
        return res?.configuration?.get(adType)?.let {
            it.copy(source = "cdn")
        }
    }
}
