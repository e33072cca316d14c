package com.weldedor.android.xmediator.core.internal

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * [StaticConfigCache] on the static config data store, its entries scoped by the app key.
 */
internal class DataStoreStaticConfigCache(
    private val store: DataStore<Preferences>,
    private val appKey: String,
) : StaticConfigCache
