/*
 * Passes system memory-pressure callbacks on to the owner's memory cache and holds the owner only
 * weakly, so once the owner is collected the next callback shuts this object down. Construction
 * picks NetworkMonitor only when the connectivity service exists, the network-state permission is
 * granted and construction does not throw; otherwise it uses a RequiredInformationParser. It then
 * stores that monitor's initial online state.
 */
package unnamed

import android.Manifest
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Dynamically adjust the memory cache on memory pressure
 */
internal class CoilMemoryTrimmer(
    owner: NetworkStateListener,
    private val context: Context
) :
    ComponentCallbacks2 {
    private val ownerRef = WeakReference(owner)
    private val isShutdown = AtomicBoolean(false)
    private val networkMonitor: NetworkStatusProvider
    @Volatile
    private var isOnline: Boolean

    /**
     * Unregisters these callbacks and stops network monitoring; runs only once
     */
    fun shutdown() {
        // getAndSet lets only the first call through, so repeated or concurrent calls never
        // unregister or stop the monitor twice.
        if (isShutdown.getAndSet(true)) return
        context.unregisterComponentCallbacks(this)
        networkMonitor.shutdown()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (ownerRef.get() == null) shutdown()
    }

    override fun onLowMemory() {
        // Low memory is handled as the most severe trim level.
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    /**
     *Handles available memory trims
     */
    override fun onTrimMemory(level: Int) {
        // With the owner gone there is nothing left to trim, so the callbacks are torn down
        // instead.
        val owner = ownerRef.get() ?: return shutdown()
        val memoryCache = owner.memoryCacheLazy.value
        // A null cache skips trimming.
        memoryCache?.trimMemory(level)
    }

    init {
        val connectivityManager = context.getSystemService<ConnectivityManager>()
        networkMonitor =
            connectivityManager?.takeIf { ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED }
                ?.let {
                    try {
                        NetworkMonitor(it,this)
                    } catch (e: Exception) {
                        RequiredInformationParser()

                    }
                } ?: RequiredInformationParser()
        isOnline = networkMonitor.isOnline()
    }


}
