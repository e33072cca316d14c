/*
 * Adapts an AdapterHolder's adapter to the RewardedAdapter contract by forwarding readiness, show,
 * destroy and the reward and show listeners straight to bridge.adapter. The constructor registers
 * an IndexedCallback on the holder, and onDestroy removes it before destroying the adapter.
 * loadInfo is a one-shot slot: getUpdatedLoadInfo hands out its value and resets it to Unchanged.
 * onLoad starts no load; it reports the adapter's current readiness to the load listener.
 */
package unnamed;

import android.app.Activity;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener;
import com.drabenex.xmediator.core.domain.mediation.MediationAdapterProperty;
import com.drabenex.xmediator.core.domain.mediation.adapters.AdapterLoadInfoProvider;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;
import com.drabenex.xmediator.core.domain.rewarded.RewardListener;
import com.drabenex.xmediator.core.domain.rewarded.RewardedAdapter;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class DelegatingRewardedAdapter extends RewardedAdapter implements AdapterLoadInfoProvider {
    public final AdapterHolder bridge;
    public MediationAdapterProperty loadInfo;

    public DelegatingRewardedAdapter(AdapterParams dependencies) {
        // Throws NullPointerException on null dependencies before any field is read.
        dependencies.getClass();
        this.bridge = dependencies.bridge;
        this.loadInfo = MediationAdapterProperty.Unchanged.INSTANCE;
        // The holder keeps this callback, which refers to this adapter, until onDestroy sets it
        // back to null.
        bridge.callback = new IndexedCallback(this, 3);
    }

    @Override
    public final RewardListener getRewardListener() {
        return this.bridge.adapter.rewardListener;
    }

    @Override
    public final AdapterShowListener getShowListener() {
        return bridge.adapter.showListener;
    }

    @Override
    public final MediationAdapterProperty getUpdatedLoadInfo() {
        MediationAdapterProperty state = loadInfo;
        // Resetting after the read means each assigned value is returned once; a second call with
        // no new assignment gets Unchanged.
        loadInfo = MediationAdapterProperty.Unchanged.INSTANCE;
        return state;
    }

    @Override
    public final boolean isReady() {
        return bridge.adapter.isReady();
    }

    @Override
    public final void onDestroy() {
        AdapterHolder bridge = this.bridge;
        // The callback is dropped before destroy, so the holder no longer points at this adapter
        // while the wrapped adapter is torn down.
        bridge.callback = null;
        bridge.adapter.destroy();
    }

    @Override
    public final void onLoad() {
        AdapterHolder bridge = this.bridge;
        // The outcome depends only on readiness at call time: ready gives onLoaded, not ready
        // gives onFailedToLoad with Unexpected. With no load listener, nothing is reported either
        // way.
        if (bridge.adapter.isReady()) {
            LoadableListener listener = getLoadListener();
            if (listener == null) {
                return;
            }
            LoadInfo current = bridge.loadInfo;
            // Without a stored LoadInfo, the info is built from nulls; otherwise it carries the
            // placement name, the creative id and the ecpm boxed as a Float under "reported_ecpm".
            listener.onLoaded(current == null ? new AdapterLoadInfo(null, null, null, 7, null) : new AdapterLoadInfo(current.placementName, current.creativeId, MapsKt.mapOf(TuplesKt.to("reported_ecpm", Float.valueOf(current.ecpm)))));
            return;
        }
        LoadableListener listener = getLoadListener();
        if (listener == null) {
            return;
        }
        listener.onFailedToLoad(AdapterLoadError.Unexpected.INSTANCE);
    }

    @Override
    public final void onShowed(Activity activity) {
        // Throws NullPointerException on a null activity instead of passing it on to show.
        activity.getClass();
        bridge.adapter.show(activity, null);
    }

    @Override
    public final void setRewardListener(RewardListener rewardListener) {
        bridge.adapter.rewardListener = rewardListener;
    }

    @Override
    public final void setShowListener(AdapterShowListener adapterShowListener) {
        bridge.adapter.showListener = adapterShowListener;
    }
}
