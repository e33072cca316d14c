package com.weldedor.android.xmediator.core.internal

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * [InitStateStorage] on the preferences data store.
 */
internal class DataStoreInitStateStorage(
    private val store: DataStore<Preferences>,
) : InitStateStorage
