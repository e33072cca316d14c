package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.infrastructure.room.XMediatorDatabase
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The device properties: their provider and, once the initializer has opened the SDK database
 * (device_properties_enabled), their storage.
 */
internal class DevicePropertiesRepository(val provider: DeviceInfoProvider) {
    @Volatile
    var storage: DevicePropertiesStorage? = null
}

/**
 * Where the device properties are kept: the SDK database, written on [dispatcher], each property
 * under the key [transform] gives its name.
 */
internal class DevicePropertiesStorage(
    private val database: XMediatorDatabase,
    private val provider: DeviceInfoProvider,
    private val dispatcher: CoroutineDispatcher,
    private val transform: (String) -> String,
)

/**
 * How device property names become storage keys: lowercased, as the device info keys are.
 */
internal object DevicePropertiesMapping {
    val transform: (String) -> String = { it.lowercase(Locale.US) }
}
