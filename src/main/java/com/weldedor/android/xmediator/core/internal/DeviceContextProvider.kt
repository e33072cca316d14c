package com.weldedor.android.xmediator.core.internal

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Provides the device context: the application, its preferences and the device signals.
 */
internal class DeviceContextProvider(
    private val application: Application,
    private val store: DataStore<Preferences>,
    private val deviceSignalsCollector: DeviceSignalsCollector,
)
