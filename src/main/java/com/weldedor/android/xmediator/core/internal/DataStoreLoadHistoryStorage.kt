package com.weldedor.android.xmediator.core.internal

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * [LoadHistoryStorage] on the preferences data store.
 */
internal class DataStoreLoadHistoryStorage(
    private val store: DataStore<Preferences>,
) : LoadHistoryStorage
