/*
 * Persists waterfall responses per placement as JSON strings in a preferences store, keyed as
 * "placementId:keySuffix". The suffix lets several caches share one store. saveWaterfall writes a
 * placement once and records it in an in-memory list, and loadWaterfall rebuilds a
 * WaterfallResponseDTO from the stored snapshot. pruneCache drops entries and records for placements
 * that are no longer retained, and clearAll wipes the whole store and the records. The store and
 * savedPlacementIds are the shared state, and the list is copy-on-write so concurrent readers see
 * a consistent view.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.google.gson.Gson
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class WaterfallCache(
    private val dataSource: PreferencesDataStore,
    private val settings: PlacementSettings,
    private val keySuffix: String,
) : CacheContract {

    private val gson = Gson()
    /**
     * Placements written by this instance, checked so that repeated saves are skipped. It is not
     * loaded from the store, so a new instance starts empty and rewrites entries that already
     * exist.
     */
    private val savedPlacementIds = CopyOnWriteArrayList<String>()

    override suspend fun saveWaterfall(placementId: String, waterfall: WaterfallResponseDTO) {
        if (placementId in savedPlacementIds) {
            XMediatorLogger.info(Category.waterfallCache) { alreadySavedMessage(placementId) }
            return
        }
        // Instances of disabled placements are left out of the cached copy
        val filteredInstances = waterfall.instances.filter { it.id !in settings.getDisabledPlacements() }

        // Confidence is flattened into two nullable fields, and toWaterfall rebuilds it only when
        // both are present.
        val cachedWaterfall = waterfall.let {
            CachedWaterfallDTO(
                waterfallId = waterfall.waterfallId,
                autoRefresh = waterfall.autoRefresh,
                autoloadDelay = waterfall.autoLoadDelay,
                confidenceThreshold = waterfall.confidence?.threshold,
                confidenceTimeout = waterfall.confidence?.timeout,
                instances = filteredInstances,
                notifyParams = waterfall.notifyParams,
            )
        }
        val json = gson.toJson(cachedWaterfall)
        XMediatorLogger.info(Category.waterfallCache) { serializedWaterfallMessage(json) }
        // storeWaterfall logs and absorbs write failures, so this method does not throw from the
        // write and records the placement afterwards in every case.
        storeWaterfall(placementId, json)

        savedPlacementIds.add(placementId)
        XMediatorLogger.info(Category.waterfallCache) { savePlacementMessage(placementId) }
    }

    override suspend fun loadWaterfall(placementId: String): WaterfallResponseDTO? {
        // The key must match the format storeWaterfall uses. For example, placement "p1" with
        // suffix "v2" reads "p1:v2", and an absent key returns null.
        val value = dataSource.data.map { it[stringPreferencesKey("$placementId:$keySuffix")] }.first()
        return value?.let {
            try {
                gson.fromJson(it, CachedWaterfallDTO::class.java).let { cachedWaterfall ->
                    cachedWaterfall.toWaterfall()
                }
            } catch (e: Exception) {
                // Corrupt or incompatible JSON returns null, the same as a miss, so callers cannot
                // tell the two apart.
                XMediatorLogger.error(Category.waterfallCache) { deserializeErrorMessage(placementId) }
                null
            }
        }
    }

    private suspend fun storeWaterfall(placementId: String, json: String) {
        try {
            dataSource.edit { s -> s[stringPreferencesKey("$placementId:$keySuffix")] = json }
        } catch (e: Exception) {
            XMediatorLogger.error(Category.waterfallCache) { saveErrorMessage() }
            XMediatorLogger.debug(Category.waterfallCache) { exceptionMessage(e) }
        }
    }

    /**
     * The trailing positional arguments fill WaterfallResponseDTO fields that the cached form does
     * not keep, and every cache hit gets the same constant values.
     */
    private fun CachedWaterfallDTO.toWaterfall() = WaterfallResponseDTO(
        waterfallId = waterfallId,
        autoRefresh = autoRefresh,
        autoLoadDelay = autoloadDelay,
        confidence = if (confidenceThreshold != null && confidenceTimeout != null) {
            ConfidenceDTO(
                threshold = confidenceThreshold,
                timeout = confidenceTimeout,
            )
        } else null,
        instances = instances,
        notifyParams = notifyParams,
        null,
        false,
        "cb",
        null,
        null,
    )

    override suspend fun clearAll() {
        XMediatorLogger.info(Category.waterfallCache) { cacheToCleanMessage() }
        // Removes every key in the store, including entries under other suffixes that share it,
        // and then resets the in-memory record.
        dataSource.edit { it.clear() }
        savedPlacementIds.clear()
    }

    override suspend fun pruneCache(retainedPlacementIds: Set<String>) {
        try {
            val keySuffixPart = ":$keySuffix"
            val removedPlacementIds = mutableSetOf<String>()
            // A key is removed only if it ends in ":suffix" and its prefix is not retained. With
            // suffix "v2" and retained {"a"}, "a:v2" stays, "b:v2" goes and "b:v3" is untouched.
            dataSource.edit { preferences ->
                preferences.asMap().keys
                    .filter { it.name.endsWith(keySuffixPart) && it.name.removeSuffix(keySuffixPart) !in retainedPlacementIds }
                    .forEach { key ->
                        preferences.remove(key)
                        removedPlacementIds.add(key.name.removeSuffix(keySuffixPart))
                    }
            }

            // Trimming the record to the retained set lets a pruned placement be saved again
            // later.
            savedPlacementIds.removeAll { it !in retainedPlacementIds }

            if (removedPlacementIds.isNotEmpty()) {
                XMediatorLogger.info(Category.waterfallCache) { removedPlacementsMessage(removedPlacementIds) }
            }
        } catch (e: Exception) {
            XMediatorLogger.error(Category.waterfallCache) { pruneErrorMessage() }
            XMediatorLogger.debug(Category.waterfallCache) { exceptionMessage(e) }
        }
    }

    companion object {
        fun exceptionMessage(e: Exception) = "exception: $e"
        fun alreadySavedMessage(placementId: String) = "PlacementId: $placementId already saved"
        fun serializedWaterfallMessage(json: String) = "Serialized waterfall: $json"
        fun savePlacementMessage(placementId: String) = "Save placementId: $placementId"
        fun saveErrorMessage() = "An error occurred while saving waterfall in cache"
        fun pruneErrorMessage() = "An error occurred while pruning waterfall cache"
        fun cacheToCleanMessage() = "Cache to clean"
        fun removedPlacementsMessage(placementKeys: Set<String>) = "Removed cached waterfalls for placements: $placementKeys"
        fun deserializeErrorMessage(placementId: String) = "An error occurred deserializing cached waterfall for placementId: $placementId"

    }
}
