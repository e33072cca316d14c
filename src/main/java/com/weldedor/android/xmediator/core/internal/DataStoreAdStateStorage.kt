package com.weldedor.android.xmediator.core.internal

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson

/**
 * [AdStateStorage] on the preferences data store, as JSON through Gson.
 */
internal class DataStoreAdStateStorage(
    private val store: DataStore<Preferences>,
    private val gson: Gson,
) : AdStateStorage
