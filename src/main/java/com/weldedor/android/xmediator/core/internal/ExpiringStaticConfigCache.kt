package com.weldedor.android.xmediator.core.internal

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * [StaticConfigCache] whose entries expire, on its own data store, scoped by the app key.
 */
internal class ExpiringStaticConfigCache(
    private val store: DataStore<Preferences>,
    private val clock: Clock2,
    private val appKey: String,
) : StaticConfigCache
