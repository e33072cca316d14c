package com.weldedor.android.xmediator.core.internal

import android.net.ConnectivityManager
import android.net.NetworkInfo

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
    return ConnectionTypes.toConnectionTypeMap(type)
}
