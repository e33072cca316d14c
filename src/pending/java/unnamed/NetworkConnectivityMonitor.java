/*
 * Tracks the device's default network type. The constructor reads the active network's
 * capabilities, setting state to 1 if transport 0 is present and 2 otherwise, and leaves 0 when
 * there is no network or no capabilities. It then registers a default-network callback created
 * with this monitor.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkConnectivityMonitor {
    // 0 = unknown, 1 = cellular, 2 = other transport
    public int state;
    public final NetworkStateCallback2 networkCallback;
    public final ConnectivityManager connectivityManager;

    public NetworkConnectivityMonitor(Context context) {
        int newState = 0;
        this.state = 0;
        this.networkCallback = new NetworkStateCallback2(this);
        this.connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        // Without a ConnectivityManager the monitor logs an error, keeps state 0 and registers no
        // callback.
        if (this.connectivityManager == null) {
            AdUtils.logUnity(6, "NetworkConnectivity: ConnectivityManager not found");
            return;
        }
        Network activeNetwork = this.connectivityManager.getActiveNetwork();
        if (activeNetwork != null) {
            NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities != null) {
                newState = networkCapabilities.hasTransport(0) ? 1 : 2;
            }
        }
        this.state = newState;
        // Registration comes after the initial read, so state is set before any callback is
        // registered.
        this.connectivityManager.registerDefaultNetworkCallback(this.networkCallback);
    }
}
