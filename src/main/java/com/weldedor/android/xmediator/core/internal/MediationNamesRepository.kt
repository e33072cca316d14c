/*
 * Persists mediation network mappings in a Preferences DataStore as a single JSON string, and
 * reads them back. saveMappings turns each MediationNetworkMapping into its serializable form
 * before Gson encodes it. loadMappings decodes the JSON into that form and rebuilds the mappings
 * from it. Both methods catch every Throwable and log a warning instead of throwing, so a failed
 * load returns an empty map.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.drabenex.xmediator.core.infrastructure.repositories.MediationNetworkMappingSerializable
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.firstOrNull

internal class MediationNamesRepository(
    private val dataStore: DataStore<Preferences>,
    private val gson: Gson
) {
    /**
     * The whole map is stored under this one key, so each save replaces all previously stored
     * mappings instead of merging with them.
     */
    private val mappingsKey = stringPreferencesKey("mediation_network_mappings")

    suspend fun saveMappings(mappings: Map<String, MediationNetworkMapping>) {
        try {
            val serialized = gson.toJson(
                mappings.mapValues { (_, mapping) ->
                    MediationNetworkMappingSerializable(mapping.name, mapping.networks)
                }
            )

            dataStore.edit { preferences ->
                preferences[mappingsKey] = serialized
            }
            XMediatorLogger.debug(Category.core) {
                "Saved mediation names mappings to datastore. Content json is: $serialized"
            }
        } catch (throwable: Throwable) {
            XMediatorLogger.warning(Category.core) {
                "Failed to save mediation names mappings: $throwable"
            }
        }
    }

    suspend fun loadMappings(): Map<String, MediationNetworkMapping> {
        // Yields an empty map when the store emits nothing, the key is absent, the JSON cannot be
        // parsed or Gson returns null.
        return dataStore.data.firstOrNull()?.get(mappingsKey)?.let { json ->
            try {
                // The TypeToken keeps the generic map type, which Gson cannot recover from an
                // erased Map class at runtime.
                val type = object : TypeToken<Map<String, MediationNetworkMappingSerializable>>() {}.type
                gson.fromJson<Map<String, MediationNetworkMappingSerializable>>(json, type)
                    ?.mapValues { (_, stored) -> MediationNetworkMapping(stored.name, stored.networks) }
            } catch (throwable: Throwable) {
                XMediatorLogger.warning(Category.core) {
                    "Failed to load mediation names mappings: $throwable"
                }
                null
            }
        } ?: mapOf()
    }
}
