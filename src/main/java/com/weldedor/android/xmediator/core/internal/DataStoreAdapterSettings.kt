package com.weldedor.android.xmediator.core.internal

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson

/**
 * The adapters' settings kept in the preferences data store, as JSON through Gson.
 */
internal class DataStoreAdapterSettings(
    private val store: DataStore<Preferences>,
    private val gson: Gson,
)
