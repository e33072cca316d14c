/*
 * Stores a serialized InitResponse and the time it was saved in a preferences DataStore. Keys
 * carry the pid as a suffix, so each pid keeps its own entry. Saves always write the pid-scoped
 * keys. Loads use the scoped keys when a scoped payload exists and otherwise read the unscoped
 * shared keys. Exceptions caught in the edit and deserialization blocks are logged as an error,
 * with the exception at debug level, and are not rethrown.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.google.gson.Gson
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

/**
 * Persists and retrieves the most recent init fallback payload.
 *
 * @param clock Clock abstraction used to timestamp persisted fallback payloads.
 * @param pid Identifier used to scope the fallback entries.
 */
internal class InitFallbackCache(
    private val dispatcher: PreferencesDataStore,
    private val clock: Clock,
    pid: String
) : InitFallbackRepository {

    private val gson: Gson = Gson()
    /**
     * Example: pid "abc" gives the key name "init_fallback:abc", and the timestamp key becomes
     * "init_fallback_saved_at:abc".
     */
    private val scopedFallbackKey: Preferences.Key<String> = stringPreferencesKey("${fallbackKey.name}:$pid")
    private val scopedSavedAtKey: Preferences.Key<Long> =
        longPreferencesKey("${fallbackSavedAtKey.name}:$pid")

    /**
     * Clears the stored fallback entry, the scoped and the shared one.
     */
    override suspend fun clearInitFallback() {
        try {
            dispatcher.edit {
                it.remove(scopedFallbackKey)
                it.remove(scopedSavedAtKey)
                it.remove(fallbackKey)
                it.remove(fallbackSavedAtKey)
            }
        } catch (exception: Exception) {
            XMediatorLogger.error(Category.init_fallback) { clearErrorMessage() }
            XMediatorLogger.debug(Category.init_fallback) { describeClearException(exception) }
        }
    }

    /**
     * Reads the cached init response, returning the payload plus capture timestamp when present.
     * Scoped entries are preferred; the shared entries are used when no scoped one exists.
     */
    override suspend fun loadInitFallback(): InitFallbackCacheEntry? {
        val current = dispatcher.data.first()
        // Only the presence of the scoped payload decides which keys are used. The timestamp
        // always comes from the same key family as the payload, so a scoped payload is never
        // paired with the shared timestamp.
        val shouldUseScopedKeys = current[scopedFallbackKey] != null
        val fallbackKeyToUse = if (shouldUseScopedKeys) scopedFallbackKey else fallbackKey
        val savedAtKeyToUse = if (shouldUseScopedKeys) scopedSavedAtKey else fallbackSavedAtKey
        // When no payload exists under the chosen key, this returns null without logging anything.
        val cachedInit = current[fallbackKeyToUse] ?: return null
        return try {
            val initResponse: InitResponseDTO = gson.fromJson(cachedInit, InitResponseDTO::class.java)
            // The timestamp can be null, for example when only a shared payload without a saved-at
            // entry exists. The entry still carries the response.
            val fallbackSavedAt = current[savedAtKeyToUse]
            InitFallbackCacheEntry(initResponse, fallbackSavedAt)
        } catch (exception: Exception) {
            XMediatorLogger.error(Category.init_fallback) { loadErrorMessage() }
            XMediatorLogger.debug(Category.init_fallback) { describeLoadException(exception) }
            null
        }
    }

    /**
     * Persists [initResponse] as the init fallback.
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend fun saveInitFallback(initResponse: InitResponseDTO) {
        try {
            dispatcher.edit {
                val serializedInit = gson.toJson(initResponse)
                // Serialization and the clock read happen inside the edit block, so the timestamp
                // reflects when the edit ran.
                val capturedAt = clock.now()
                it[scopedFallbackKey] = serializedInit
                it[scopedSavedAtKey] = capturedAt
            }
        } catch (exception: Exception) {
            XMediatorLogger.error(Category.init_fallback) { saveErrorMessage() }
            XMediatorLogger.debug(Category.init_fallback) { describeSaveException(exception) }
        }
    }

    companion object {
        /**
         * These are the unscoped key names. The pid-scoped keys are these names with ":" and the
         * pid appended.
         */
        val fallbackKey = stringPreferencesKey("init_fallback")
        val fallbackSavedAtKey = longPreferencesKey("init_fallback_saved_at")

        private fun clearErrorMessage() = "An error occurred while clearing init fallback cache"
        private fun loadErrorMessage() = "An error occurred deserializing cached init fallback"
        private fun saveErrorMessage() = "An error occurred while saving init fallback in cache"

        fun describeClearException(exception: Exception) = "exception: $exception"
        private fun describeLoadException(exception: Exception) = "exception: $exception"
        private fun describeSaveException(exception: Exception) = "exception: $exception"
    }
}
