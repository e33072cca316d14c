/*
 * Holds the parts of a GAM network adapter: a debug label, an initialization flag that starts
 * false, the adapter config, an enabled flag and an AdLoadController built from the same
 * arguments. completeRequest ends a request's tracking and reports to the callback.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GamNetworkAdapter {
    @NonNull
    public final DebugLabel ORIGINATING_TOPIC;
    @NonNull
    public final AtomicBoolean initialized;
    @NonNull
    public final AdNetworkAdapter config;
    public final boolean isEnabled;
    @NonNull
    public final AdLoadController loader;

    public GamNetworkAdapter(@NonNull Context applicationContext, @NonNull AdNetworkAdapter adNetworkAdapter, @NonNull HashMap networkAdapters1, @Nullable String unitId, long startTimeMs, boolean isEnabled) {
        this.ORIGINATING_TOPIC = new DebugLabel("GAMNetwork");
        this.initialized = new AtomicBoolean(false);
        this.config = adNetworkAdapter;
        this.loader = new AdLoadController(applicationContext, adNetworkAdapter, networkAdapters1, unitId, startTimeMs);
        this.isEnabled = isEnabled;
    }

    /**
     * A tracker is finished with true when its status ordinal is 4 or more; anything finish throws
     * is swallowed, so the callback is still told, with a possibly null error.
     */
    public static void completeRequest(@NonNull AdCallbackAdapter2 callbackAdapter, @Nullable RequestTracker type, @Nullable AdError2 adLoadParams2) {
        if (type != null) {
            try {
                type.finish(type.status.ordinal() >= 4);
            } catch (Throwable unused) {
            }
        }
        callbackAdapter.callback.onRequestFinished(adLoadParams2);
    }
}
