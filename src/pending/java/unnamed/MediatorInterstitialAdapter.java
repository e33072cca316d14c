/*
 * Adapts an InterstitialAdSource's holder to the mediation InterstitialAdapter contract.
 * Readiness, showing, show-listener wiring and destruction go straight to the holder's ad. onLoad
 * reports success or failure based on whether that ad is already ready. Construction installs a
 * ResultMapper3 holding this adapter as the holder's callback, and onDestroy removes it before
 * destroying the ad.
 */
package unnamed;

import android.app.Activity;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener;
import com.drabenex.xmediator.core.domain.mediation.MediationAdapterProperty;
import com.drabenex.xmediator.core.domain.mediation.adapters.AdapterLoadInfoProvider;
import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MediatorInterstitialAdapter extends InterstitialAdapter implements AdapterLoadInfoProvider {
    public final InterstitialAdHolder loader;
    /**
     * Starts as Unchanged. getUpdatedLoadInfo hands out its value once and then resets it.
     */
    public MediationAdapterProperty updatedLoadInfo;

    public MediatorInterstitialAdapter(InterstitialAdSource adSource) {
        adSource.getClass();
        this.loader = adSource.holder;
        this.updatedLoadInfo = MediationAdapterProperty.Unchanged.INSTANCE;
        // Cleared again in onDestroy, so after that the holder no longer refers to this adapter.
        this.loader.callback = new ResultMapper3(this, 2);
    }

    @Override // com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter
    public AdapterShowListener getShowListener() {
        return this.loader.ad.showListener;
    }

    @Override // com.drabenex.xmediator.core.domain.mediation.adapters.AdapterLoadInfoProvider
    public MediationAdapterProperty getUpdatedLoadInfo() {
        // Read and clear: a second call with no update in between returns Unchanged.
        MediationAdapterProperty mediationAdapterProperty = this.updatedLoadInfo;
        this.updatedLoadInfo = MediationAdapterProperty.Unchanged.INSTANCE;
        return mediationAdapterProperty;
    }

    @Override // com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter
    public boolean isReady() {
        return this.loader.ad.isReady();
    }

    @Override // com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter
    public void onDestroy() {
        InterstitialAdHolder adHolder = this.loader;
        // The callback is dropped first, so the holder stops referring to this adapter before the
        // ad is destroyed.
        adHolder.callback = null;
        adHolder.ad.destroy();
    }

    @Override // com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter
    public void onLoad() {
        InterstitialAdHolder adHolder = this.loader;
        // onLoad starts no load. It only reports the ad's current readiness, so the ad must
        // already be loaded when this runs.
        if (adHolder.ad.isReady()) {
            LoadableListener loadListener = getLoadListener();
            if (loadListener != null) {
                LoadInfo loadInfo = adHolder.loadInfo;
                // With loadInfo, the report carries the creative id, the network name and the ecpm
                // under reported_ecpm. Without it, an AdapterLoadInfo with all three fields
                // defaulted is sent.
                loadListener.onLoaded(loadInfo != null ? new AdapterLoadInfo(loadInfo.creativeId, loadInfo.networkName, MapsKt.mapOf(TuplesKt.to("reported_ecpm", Float.valueOf(loadInfo.ecpm)))) : new AdapterLoadInfo((String) null, (String) null, (Map) null, 7, (DefaultConstructorMarker) null));
                return;
            }
            return;
        }
        LoadableListener loadListener2 = getLoadListener();
        if (loadListener2 != null) {
            // A not-ready ad is reported as Unexpected, with no further detail.
            loadListener2.onFailedToLoad(AdapterLoadError.Unexpected.INSTANCE);
        }
    }

    @Override // com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter
    public void onShowed(Activity activity) {
        activity.getClass();
        this.loader.ad.show(activity, null);
    }

    @Override // com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter
    public void setShowListener(AdapterShowListener adapterShowListener) {
        // Stored on the ad itself, so getShowListener returns exactly what was set here.
        this.loader.ad.showListener = adapterShowListener;
    }
}
