package com.weldedor.android.xmediator.core.internal

import android.net.ConnectivityManager
import android.net.NetworkInfo
import java.util.Locale

/**
 * The kind of connection the device info reports (ConnectionState was its other name).
 */
internal enum class ConnectionType {
    WIFI,
    MOBILE,
    ETHERNET,
    UNKNOWN,
    UNAVAILABLE,
}

/**
 * Gives one entry whose value is the lower-case constant name, e.g. MOBILE becomes "mobile".
 * Locale.US keeps the casing independent of the device locale.
 */
internal fun ConnectionType.toConnectionTypeMap(): Map<String, Any?> =
    mapOf(DeviceInfoKey.CONNECTION_TYPE.toString() to name.lowercase(Locale.US))

/**
 * The connection type of the active network: unavailable without a connected one.
 */
@Suppress("DEPRECATION")
internal fun NetworkInfo?.toConnectionInfoMap(): Map<String, Any?> {
    val type = when {
        this == null || !isConnected -> ConnectionType.UNAVAILABLE
        type == ConnectivityManager.TYPE_WIFI -> ConnectionType.WIFI
        type == ConnectivityManager.TYPE_MOBILE -> ConnectionType.MOBILE
        type == ConnectivityManager.TYPE_ETHERNET -> ConnectionType.ETHERNET
        else -> ConnectionType.UNKNOWN
    }
    return type.toConnectionTypeMap()
}
