/*
 * Serves configurations from a two-level cache backed by remote mirrors. findConfig and
 * fetchCdnFallbackConfig both read from fetchConfigWithCache. That method checks the primary
 * source, then the fallback source, then fetchConfigFromUrls, which tries each mirror through
 * fetchConfigFromUrl. A fresh fetch is saved to both sources, and a fallback hit is copied into
 * the primary source.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

internal class ConfigRepository(
    private val remoteFetcher: UrlFetcher,
    private val appKey: String,
    private val metricsReporter: JsonResponseMapper,
    private val primarySource: StaticConfigCache,
    private val fallbackSource: StaticConfigCache,
    clock: Clock,
) {
    private val clock: Clock = clock
    /**
     * Held across the slow path so that callers who find an expired primary entry refresh one
     * after another, not in parallel.
     */
    private val mutex = Mutex()

    suspend fun findConfig(adType: String): WaterfallResponseDTO? {
        XMediatorLogger.info(TAG) { "Find configuration for adType: $adType" }
        val cached = fetchConfigWithCache()
        // Null when nothing is cached or the adType has no entry; a hit comes back as a copy
        // marked with the cdn source type.
        return cached?.configuration?.get(adType)
            ?.let { it.copy(cacheReason = SOURCE_TYPE_CDN) }
    }

    suspend fun fetchCdnFallbackConfig(): InitResponseDTO? {
        XMediatorLogger.info(TAG) { "Find configuration for init" }
        val cached = fetchConfigWithCache()
        return cached?.init
    }

    suspend fun fetchConfigWithCache(): CdnFallbackConfigurationCacheEntry? {
        val cached = primarySource.load()
        if (cached != null) {
            // An entry is fresh while its age is below its ttl. With cachedAt 10_000 and now
            // 70_000 the age is 60_000 ms, which is not below a 60-second ttl, so the entry is
            // expired.
            if ((clock.now() - cached.savedAt).milliseconds < cached.ttl) {
                XMediatorLogger.debug(TAG) { "Returning memory cached configuration" }
                return cached
            }
        }

        return mutex.withLock {
            // Another caller may have refreshed the memory cache while this one waited for the lock
            val memoryCached = primarySource.load()
            if (memoryCached != null && (clock.now() - memoryCached.savedAt).milliseconds < memoryCached.ttl) {
                XMediatorLogger.debug(TAG) { "Returning memory cached configuration" }
                return@withLock memoryCached
            }

            val diskCached = fallbackSource.load()
            if (diskCached != null && (clock.now() - diskCached.savedAt).milliseconds < diskCached.ttl) {
                // Promoting the fallback entry lets later calls take the lock-free path above.
                primarySource.loadWithParams(diskCached)
                XMediatorLogger.debug(TAG) { "Returning disk cached configuration" }
                return@withLock diskCached
            }

            val fetched = fetchConfigFromUrls()
            if (fetched == null) {
                if (diskCached != null) {
                    XMediatorLogger.debug(TAG) { "CDN refresh failed, serving stale cached configuration" }
                }
                // If every mirror fails, an expired fallback entry is still served; null is
                // returned only when the fallback source holds nothing.
                return@withLock diskCached
            }

            primarySource.loadWithParams(fetched)
            fallbackSource.loadWithParams(fetched)
            XMediatorLogger.debug(TAG) { "Returning newly cached configuration" }
            fetched
        }
    }

    suspend fun fetchConfigFromUrls(): CdnFallbackConfigurationCacheEntry? {
        val urls = listOf(
            "https://mirror-one.example/$appKey/android/config.json",
            "https://mirror-two.example/$appKey/android/config.json",
            "https://mirror-three.example/$appKey/android/config.json",
            "https://mirror-four.example/$appKey/android/config.json"
        )

        // Mirrors are tried in list order, and the first non-null result ends the loop.
        for (url in urls) {
            val result = fetchConfigFromUrl(url)
            if (result != null) {
                    return result
                }
        }

        XMediatorLogger.info(TAG) { "All CDN fallback sources failed" }
        return null
    }

    suspend fun fetchConfigFromUrl(url: String): CdnFallbackConfigurationCacheEntry? {
        return try {
            XMediatorLogger.info(TAG) { "Requesting CDN fallback from: $url" }
            val response = remoteFetcher.fetch(url) ?: return null
            if (!response.raw().isSuccessful) {
                XMediatorLogger.debug(TAG) { "CDN fallback failed with code: ${response.raw().code}" }
                // This return leaves fetchConfigFromUrl with null, so the caller moves on to the
                // next mirror.
                return null
            }

            // The response body carries the parsed configuration
            val configResponse = response.body() ?: return null
            // Every ad configuration is reported each time a mirror answers, before the result is
            // built.
            configResponse.getRequest().values.forEach { adConfig ->
                metricsReporter.map(adConfig, AdLifecycle("", 0, SystemClock2(), null))
            }

            // cachedAt is stamped at fetch time, so the ttl counts from retrieval.
            CdnFallbackConfigurationCacheEntry(
                init = configResponse.getInit(),
                configuration = configResponse.getRequest(),
                savedAt = clock.now(),
                ttl = configResponse.getTtl().seconds
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception, a failed body cast included, becomes null, so one broken mirror
            // does not stop the loop.
            XMediatorLogger.error(TAG) { "CDN fallback request failed: $e" }
            XMediatorLogger.debug(TAG) { "exception: $e" }
            null
        }
    }

    companion object {
        private val TAG = Category.cdnConfigTag
        private const val SOURCE_TYPE_CDN = "cdn"
    }
}
