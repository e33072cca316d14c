/*
 * Saves one CDN fallback configuration entry to a Preferences DataStore as Gson JSON and reads it
 * back. The key includes the cacheKey given to each instance, so instances with different keys do
 * not overwrite each other. Errors in either direction are logged, not thrown: a failed save
 * writes nothing, and a failed load returns null.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.google.gson.Gson
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class CdnFallbackCache(private val dataStore: PreferencesDataStore, cacheKey: String) : StaticConfigCache {
    companion object {
        val CDN_FALLBACK_KEY = stringPreferencesKey("cdn_fallback_configuration")
    }

    private val gson = Gson()
    /**
     * Example: a cacheKey of "abc" gives the preference name "cdn_fallback_configuration:abc".
     */
    private val cacheKey = stringPreferencesKey("${CDN_FALLBACK_KEY.name}:$cacheKey")

    override suspend fun loadWithParams(params: CdnFallbackConfigurationCacheEntry) {
        try {
            // inWholeSeconds truncates, so a 1.9 s TTL is stored as 1 s and later read back as 1
            // s.
            val cache = CdnFallbackConfigurationCacheEntryDTO(
                params.configuration,
                params.init,
                params.savedAt,
                params.ttl.inWholeSeconds
            )
            val json = gson.toJson(cache)
            dataStore.edit { edit ->
                edit[cacheKey] = json
            }
        } catch (e: Exception) {
            XMediatorLogger.error(Category.cdnFallback) { "An error occurred while saving CDN fallback configuration in cache" }
            XMediatorLogger.debug(Category.cdnFallback) { "exception: $e" }
        }
    }

    /**
     * firstOrNull takes only the current snapshot of data, and an absent key makes load return
     * null.
     */
    override suspend fun load(): CdnFallbackConfigurationCacheEntry? =
        dataStore.data.map { it[cacheKey] }.firstOrNull()?.let { tokenJson ->
            try {
                val cache: CdnFallbackConfigurationCacheEntryDTO = gson.fromJson(tokenJson, CdnFallbackConfigurationCacheEntryDTO::class.java)
                // A missing configuration, savedAt or ttlSeconds makes load itself return null,
                // because the let is inline; init is not checked.
                CdnFallbackConfigurationCacheEntry(
                    cache.init,
                    cache.configuration ?: return null,
                    cache.savedAt ?: return null,
                    cache.ttlSeconds?.toDuration(DurationUnit.SECONDS) ?: return null
                )
            } catch (e: Exception) {
                XMediatorLogger.error(Category.cdnFallback) { "An error occurred deserializing cached CDN fallback configuration" }
                XMediatorLogger.debug(Category.cdnFallback) { "exception: $e" }
                return null
            }
        }
}
