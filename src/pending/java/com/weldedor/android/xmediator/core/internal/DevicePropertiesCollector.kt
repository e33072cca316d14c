/*
 * Collects device properties for an activity, only while the device-properties toggle is on. It
 * stores a sorted copy of the registered collectors in shared state, runs collection on the
 * Default dispatcher, then launches deviceProperties with the initializer and activity.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.app.Application

import com.drabenex.xmediator.core.utils.XMediatorToggles

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DevicePropertiesCollector(
    private val activity: Activity,
    private val initializer: SdkInitializer2,
) {
    /**
     * As an extension on the caller's CoroutineScope, the launched job belongs to that scope, so
     * this returns once the Default-dispatcher collection ends, without waiting for the launched
     * work.
     */
    suspend fun CoroutineScope.collect() {
        if (!XMediatorToggles.devicePropertiesEnabled) return
        val applicationContext: Application = activity.applicationContext as Application

        // The sorted copy is stored before collection begins; toList copies collectors before
        // sorting.
        DevicePropertiesState.sorted =
            DevicePropertiesState.collectors.toList().sortedWith(DevicePropertiesState.comparator)

        withContext(Dispatchers.Default) { collectDeviceProperties(applicationContext) }

        launch { deviceProperties(initializer, activity) }
    }
}
