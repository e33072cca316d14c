package com.weldedor.android.xmediator.core.internal

/**
 * Keeps the network-logs settings in the SDK's preferences store.
 */
internal class NetworkLogsConfigStorage(internal val dataStore: PreferencesDataStore) {
    @Volatile
    var isEnabled: Boolean = false
}
