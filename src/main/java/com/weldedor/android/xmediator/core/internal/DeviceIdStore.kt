/*
 * Returns an id kept in a preferences DataStore and creates it on first use. A companion-level
 * cached value, shared by every instance, skips the store on later calls. clearId drops both the
 * stored entry and that cache.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import java.util.UUID

class DeviceIdStore(
    private val dataStore: PreferencesDataStore,
) : DeviceInfoStore {
    private val idGenerator = UuidGenerator()

    override suspend fun getOrCreateId(): String {
        cachedId?.let { return it }

        val storedId = dataStore.data
            .map { it[idKey] }
            .firstOrNull()

        // The new id is written only if the key is still empty inside the edit transaction;
        // otherwise the value already there wins, so callers that race end up with one id.
        val id = storedId ?: idGenerator.generate().let { newId ->
            var result = newId
            dataStore.edit { prefs ->
                val existing = prefs[idKey]
                if (existing != null) result = existing else prefs[idKey] = newId
            }
            result
        }

        cachedId = id
        return id
    }

    override suspend fun clearId() {
        dataStore.edit { it.remove(idKey) }
        cachedId = null
    }

    private companion object {
        val idKey = stringPreferencesKey("xifa")
        var cachedId: String? = null

        fun generateId(): String = UUID.randomUUID().toString()
    }
}
