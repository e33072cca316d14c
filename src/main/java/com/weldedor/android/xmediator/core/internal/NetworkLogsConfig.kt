package com.weldedor.android.xmediator.core.internal

/**
 * Network-logs settings, read from their storage.
 */
internal class NetworkLogsConfig(internal val storage: NetworkLogsConfigStorage) {
    /** Whether recording is on; follows the stored value. */
    val isEnabled: Boolean
        get() = storage.isEnabled
}
