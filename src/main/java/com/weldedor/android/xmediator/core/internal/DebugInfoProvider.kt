package com.weldedor.android.xmediator.core.internal

/**
 * Debug information for the debugging suite; ServiceLocator uses the default implementation.
 */
internal interface DebugInfoProvider {
    /**
     * Whether the backend marked this device as a test device.
     */
    suspend fun isTestDevice(): Boolean
}
