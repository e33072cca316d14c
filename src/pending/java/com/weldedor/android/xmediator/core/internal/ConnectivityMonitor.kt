/*
 * Listens for connectivity broadcasts on the application and serves network status from one map
 * held in the companion object. Every instance reads that same map, whatever key is asked for.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager

internal class ConnectivityMonitor : ConnectivityProvider {
    private var application: Application? = null
    private val receiver =
        ConnectivityReceiver()

    override fun register(application: Application) {
        this.application = application
        // register must run before close has anything to remove.
        application.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun close() {
        // unregisterReceiver throws if the receiver was never registered; that exception is
        // swallowed, so close can be called at any time.
        try {
            this.application?.unregisterReceiver(this.receiver)
        } catch (_: Exception) {
            // Intentionally empty
        }
    }

    override fun getStatusMap(key: ConnectivityKey) = networkStatusMap

    companion object {
        /**
         * Starts built from UNAVAILABLE and is a var, so it can be replaced.
         */
        var networkStatusMap = ConnectivityStatusMaps.of(ConnectivityStatus.UNAVAILABLE)
    }
}
