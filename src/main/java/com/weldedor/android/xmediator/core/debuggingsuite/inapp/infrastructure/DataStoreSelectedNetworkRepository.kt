/*
 * Stores the selected network's name under one string key in a Preferences DataStore and reads it
 * back. It can read the name as a flow that follows every change, or as a single current value.
 * Writes go through edit, so each update or clear is applied as one atomic change.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.inapp.infrastructure

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.domain.SelectedNetworkRepository
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal class DataStoreSelectedNetworkRepository(
    private val dataStore: DataStore<Preferences>,
) : SelectedNetworkRepository {
    /**
     * Only the name is persisted, so nothing else from the network status survives a read.
     */
    override suspend fun update(network: NetworkStatus.Successful) {
        dataStore.edit { preferences ->
            preferences[selectedNetworkNameKey] = network.name
        }
    }

    /**
     * Removing the key makes both readers yield null, the same result as before any update.
     */
    override suspend fun clearSelectedNetwork() {
        dataStore.edit { preferences ->
            preferences.remove(selectedNetworkNameKey)
        }
    }

    /**
     * Emits null while the key is absent, and emits again after each committed edit.
     */
    override suspend fun readNetworkNameAsFlow(): Flow<String?> = dataStore.data.map { preferences -> preferences[selectedNetworkNameKey] }

    /**
     * Takes just the first emission, which is the value stored at the time of the call.
     */
    override suspend fun readNetworkName(): String? = readNetworkNameAsFlow().firstOrNull()

    companion object {
        // Renaming this key would leave any name saved under the old key unread.
        private val selectedNetworkNameKey = stringPreferencesKey(name = "selected_network_name")
    }
}
