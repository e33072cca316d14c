package com.weldedor.android.xmediator.core.internal

/**
 * Keeps the device id (the xifa) the SDK sends; clearing it makes the next read create a new one.
 */
interface DeviceInfoStore {

    suspend fun getOrCreateId(): String

    suspend fun clearId()
}
