/*
 * Adapts a wrapped adapter holder to the BannerAdapter interface. The load and show listeners live
 * on the holder's callbackFactory, so getting or setting them reads or writes that shared object.
 * The banner view and the impression-aware flag are copied once at construction and then kept only
 * on this instance. load does no loading itself; it reports straight to the current load listener
 * from the holder's stored load result.
 */
package unnamed;

import android.view.View;

import com.drabenex.xmediator.core.domain.banner.BannerAdapter;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener;

public final class BannerAdapterImpl implements BannerAdapter {
    public final WrappedCallbackAdapter adapterHolder;
    public boolean impressionAware;
    public View view;

    public BannerAdapterImpl(BannerAdapterSource source) {
        this.adapterHolder = source.wrappedAdapter;
        AdapterAdHolder adapterAdHolder = this.adapterHolder.callbackFactory;
        this.view = adapterAdHolder.view;
        this.impressionAware = adapterAdHolder.networkImpressionAware;
    }

    @Override
    public final void destroy() {
        this.adapterHolder.callbackFactory.destroy();
    }

    @Override
    public final LoadableListener getLoadListener() {
        return this.adapterHolder.callbackFactory.loadListener;
    }

    @Override
    public final boolean getNetworkImpressionAware() {
        return this.impressionAware;
    }

    @Override
    public final AdapterShowListener getShowListener() {
        return this.adapterHolder.callbackFactory.showListener;
    }

    @Override
    public final View getView() {
        return this.view;
    }

    @Override
    public final void load() {
        LoadableListener loadableListener = this.adapterHolder.callbackFactory.loadListener;
        if (loadableListener != null) {
            LoadResult loadResult = this.adapterHolder.loadResult;
            // With a stored result the listener gets its loadId and loadDetails with code 4;
            // without one it gets an all-null info with code 7. With no listener set, load has no
            // effect.
            loadableListener.onLoaded(loadResult != null ? new AdapterLoadInfo(loadResult.loadId, loadResult.loadDetails, null, 4, null)
                    : new AdapterLoadInfo(null, null, null, 7, null));
        }
    }

    @Override
    public final void setLoadListener(LoadableListener loadableListener) {
        this.adapterHolder.callbackFactory.loadListener = loadableListener;
    }

    @Override
    public final void setNetworkImpressionAware(boolean z) {
        this.impressionAware = z;
    }

    @Override
    public final void setShowListener(AdapterShowListener adapterShowListener) {
        this.adapterHolder.callbackFactory.showListener = adapterShowListener;
    }

    @Override
    public final void setView(View view) {
        // Changes only this adapter's view; the callbackFactory keeps the view it had.
        this.view = view;
    }
}
