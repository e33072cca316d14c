/*
 * Forwards two connectivity events, a network becoming available and a network about to be lost,
 * to NetworkCallbackHolder.onNetworkChanged for the owning holder. Neither the Network nor the
 * loss time is passed on, and each callback first throws on a null network.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import org.jetbrains.annotations.NotNull;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkCallbackHolder owner;

    public NetworkChangeCallback(NetworkCallbackHolder ownerInternal) {
        this.owner = ownerInternal;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(@NotNull Network network) {
        network.getClass();
        NetworkCallbackHolder.onNetworkChanged(this.owner);
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLosing(@NotNull Network network, int i3) {
        network.getClass();
        NetworkCallbackHolder.onNetworkChanged(this.owner);
    }
}
