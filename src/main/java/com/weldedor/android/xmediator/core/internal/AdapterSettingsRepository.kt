package com.weldedor.android.xmediator.core.internal

/**
 * Adapter settings kept in a [DataStoreAdapterSettings].
 */
internal class AdapterSettingsRepository(private val settings: DataStoreAdapterSettings)
