/*
 * Tracks whether any network offers internet by registering a callback at construction and keeping
 * a shared state holder's online flag current. refreshOnline recomputes the status, letting one
 * network's reported state override its queried capabilities. It then writes the result to the
 * holder, or shuts the holder down once the owner reference is cleared. shutdown unregisters the
 * callback.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

@SuppressLint("MissingPermission")
class NetworkMonitor(
    @JvmField val connectivityManager: ConnectivityManager,
    @JvmField val state: NetworkStateHolder,
) : NetworkStatusProvider {

    @JvmField
    val callback = NetworkCallback2(this)

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            callback,
        )
    }

    /**
     * Queries all networks directly rather than reading the holder; false when there are no
     * networks.
     */
    override fun isOnline(): Boolean =
        connectivityManager.allNetworks.any { network ->
            connectivityManager.getNetworkCapabilities(network)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }

    /**
     * Unregisters the callback so the system stops delivering network changes to it.
     */
    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(callback)
    }

    companion object {
        @JvmStatic
        fun refreshOnline(ns: NetworkMonitor, network: Network, isOnline: Boolean) {
            // Example: with networks A and B, A passed with isOnline=false and B having internet,
            // the result is true; if B lacks internet, it is false.
            val onlineNetworkAvailable = ns.connectivityManager.allNetworks.any { candidate ->
                val networkIsOnline = if (candidate == network)
                    isOnline
                else
                    ns.connectivityManager.getNetworkCapabilities(candidate)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                networkIsOnline
            }
            val holder = ns.state
            // Once the owner is gone, the holder is shut down instead of updated
            holder.ownerReference.get()?.let { holder.isOnline = onlineNetworkAvailable } ?: holder.shutdown()
        }
    }
}
