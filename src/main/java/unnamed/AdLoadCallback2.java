/*
 * Forwards banner load results from the MaxLoadCallback interface to the load listener held by the
 * adapter's delegate, and on success also sets the adapter's view to the delegate's ad view.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class AdLoadCallback2 implements MaxLoadCallback {
    public final XMediatorBannerAdapter holder;

    public AdLoadCallback2(XMediatorBannerAdapter xMediatorBannerAdapter) {
        this.holder = xMediatorBannerAdapter;
    }

    @Override
    public final void onFailed(AdapterLoadError.RequestFailed requestFailed) {
        // The listener is read when the callback fires, so a listener that was set or cleared
        // after construction still counts; when it is null the failure is dropped.
        LoadableListener loadListener = this.holder.delegate.loadListener;
        if (loadListener != null) {
            loadListener.onFailedToLoad(requestFailed);
        }
    }

    @Override
    public final void onLoaded(MaxAd ad) {
        XMediatorBannerAdapter xMediatorBannerAdapter = this.holder;
        AdapterAdHolder adapterAdHolder = xMediatorBannerAdapter.delegate;
        LoadableListener loadListener = adapterAdHolder.loadListener;
        if (loadListener != null) {
            loadListener.onLoaded(new AdapterLoadInfo(ad.getCreativeId(), ad.getNetworkName(), MapsKt.mapOf(TuplesKt.to("reported_ecpm", Float.valueOf(AdUtils.reportedEcpm(ad))))));
        }
        // Runs whether or not a listener exists, and only after the listener has been notified.
        xMediatorBannerAdapter.view = adapterAdHolder.maxAdView;
    }
}
