/*
 * Network callback that fans connectivity changes out to registered listeners kept in a set. When
 * a network is lost, each listener is cast to the base view controller type, a no-connection debug
 * line is logged, and the controller is notified.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;
import com.hyprmx.android.sdk.utility.HyprMXLog;

import java.util.HashSet;
import java.util.Iterator;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final Context context;
    /**
     * The HashSet holds each listener once and gives no fixed order for callbacks.
     */
    public final HashSet<NetworkCallbackListener> controllers = new HashSet<>();

    public NetworkStateCallback(Context ctx) {
        this.context = ctx;
    }

    @Override
    public void onLost(Network network) {
        Iterator<NetworkCallbackListener> iterator = this.controllers.iterator();

        while(iterator.hasNext()) {
            NetworkCallbackListener listener = iterator.next();
            // Every registered listener must be a HyprMXBaseViewController, or onLost throws
            // ClassCastException.
            HyprMXBaseViewController controller = (HyprMXBaseViewController)listener;
            HyprMXLog.d("HyprMXBaseViewController", "No internet connection detected.");
            controller.n.n();
        }

    }

    @Override
    public void onAvailable(Network network) {
        Iterator<NetworkCallbackListener> iterator = this.controllers.iterator();

        while(iterator.hasNext()) {
            NetworkCallbackListener listener = iterator.next();
        }

    }
}
