package com.weldedor.android.xmediator.core.internal

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

/**
 * The device info provider of the connection: its type, bandwidth, VPN and DNS, seeded from the
 * active network when attached and kept current by a network callback.
 */
internal class NetworkProviderService : InfoProvider {

    lateinit var connectivityManager: ConnectivityManager

    @Volatile
    var connectionInfo: Map<String, Any?> = emptyMap()

    private val callback = NetworkStateCallback2(this, ::updateInfoMap)

    @Suppress("DEPRECATION")
    override fun attach(application: Application) {
        val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        connectivityManager = manager
        connectionInfo = manager.activeNetworkInfo.toConnectionInfoMap()
        try {
            val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
            manager.registerNetworkCallback(request, callback)
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.default) { "Connection info: network callback not registered: $e" }
        }
    }

    override fun close() {
        if (::connectivityManager.isInitialized) runCatching { connectivityManager.unregisterNetworkCallback(callback) }
    }

    override fun collect(cachePriority: CachePriority): Map<String, Any?> = connectionInfo

    /**
     * Replaces the info: the removed keys go, then the update's entries are added over the rest.
     */
    fun updateInfoMap(update: Map<String, Any?>, removed: Set<String>) {
        connectionInfo = connectionInfo - removed + update
    }
}
