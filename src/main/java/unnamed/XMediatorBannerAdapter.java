/*
 * Banner adapter that forwards most listener and lifecycle work to an AdapterAdHolder. The load,
 * show and expiration listeners live on the holder, so the getters and setters here read and write
 * the holder's fields. The view and the network-impression flag are copied once at construction
 * and then kept locally, so later changes on the holder are not seen here. load wraps this adapter
 * in an AdLoadCallback2 before handing it to the holder, and updateAdSpace pushes a new placement
 * to the holder and its MaxAdView.
 */
package unnamed;

import android.view.View;

import com.applovin.mediation.ads.MaxAdView;
import com.drabenex.xmediator.core.domain.banner.AdSpaceUpdatable;
import com.drabenex.xmediator.core.domain.banner.BannerAdapter;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener;
import com.drabenex.xmediator.core.domain.mediation.adapters.Expirable;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

public final class XMediatorBannerAdapter implements BannerAdapter,
        AdSpaceUpdatable,
        Expirable {
    public final AdapterAdHolder delegate;
    public boolean networkImpressionAware;
    public View view;

    public XMediatorBannerAdapter(AdapterAdHolder delegate) {
        this.delegate = delegate;
        // The view starts as the holder's MaxAdView; setView later replaces only this local copy,
        // not the holder's field.
        this.view = delegate.maxAdView;
        this.networkImpressionAware = delegate.networkImpressionAware;
    }

    @Override
    public AdapterExpirationListener getExpirationListener() {
        return delegate.expirationHolder.listener;
    }

    @Override
    public LoadableListener getLoadListener() {
        return delegate.loadListener;
    }

    @Override
    public boolean getNetworkImpressionAware() {
        return networkImpressionAware;
    }

    @Override
    public AdapterShowListener getShowListener() {
        return delegate.showListener;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setExpirationListener(AdapterExpirationListener adapterExpirationListener) {
        // Unlike the load and show listeners, which are plain field writes, the expiration
        // listener goes through the expirationHolder's setter.
        delegate.expirationHolder.setListener(adapterExpirationListener);
    }

    @Override
    public void load() {
        AdLoadCallback2 adLoadCallback = new AdLoadCallback2(this);
        delegate.load(adLoadCallback);
    }

    @Override
    public void destroy() {
        delegate.destroy();
    }

    @Override
    public void setLoadListener(LoadableListener loadableListener) {
        delegate.loadListener = loadableListener;
    }

    @Override
    public void setNetworkImpressionAware(boolean networkImpressionAware) {
        this.networkImpressionAware = networkImpressionAware;
    }

    @Override
    public void setShowListener(AdapterShowListener adapterShowListener) {
        delegate.showListener = adapterShowListener;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void updateAdSpace(String placementId) {
        // Building the message is deferred to the lambda passed to the logger.
        XMediatorLogger.INSTANCE.info(this.delegate.logCategory, () -> this.delegate.describe() + " - updateAdSpace: " + placementId);
        AdapterAdHolder adapterAdHolder = this.delegate;
        // The placement is stored on the holder even when there is no MaxAdView; a view is updated
        // directly only when one exists.
        adapterAdHolder.placementId = placementId;
        MaxAdView maxAdView = adapterAdHolder.maxAdView;
        if (maxAdView != null) {
            maxAdView.setPlacement(placementId);
        }
    }
}
