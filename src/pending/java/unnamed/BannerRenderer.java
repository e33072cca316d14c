/*
 * Loads and holds one banner view for an ad request. load builds the view from the rendering
 * configuration and routes its events to the request callback. applyRendererConfiguration adds a
 * watermark to that view, and destroy tears it down. Each load replaces the held view, so the
 * other calls act only on the latest one.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.RendererConfiguration;

import org.jetbrains.annotations.Nullable;

public final class BannerRenderer extends AbstractRequestHandler {
    @Nullable
    public AdEvent adView;

    @Override
    public final void destroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        this.adView = null;
    }

    @Override
    public final void load(ContextProvider contextProvider, AdRequestData adRequestData, AdRequestParamsSource adRequestParamsSource, AdOptions adOptions, NetworkAdUnit networkAdUnit) {
        LoadCallback2 callback = (LoadCallback2) adRequestData;
        AdRequestProvider params = (AdRequestProvider) adRequestParamsSource;
        RenderingConfigHolder storage = new RenderingConfigHolder(adOptions, callback);
        Context context = contextProvider.getApplicationContext();
        RenderingConfig config = storage.renderingConfig;
        // Without a rendering configuration no view is created, and the failure names the missing
        // rendering_configuration parameter.
        if (config == null) {
            callback.onLoadFailed(AdError2.missingParameter("rendering_configuration"));
            return;
        }
        this.adView = new AdEvent(context, config);
        // The listener is attached before load, so events raised during loading are delivered to
        // the callback through the adapter.
        this.adView.setAdViewListener(new AdViewListenerAdapter(callback));
        this.adView.load();
    }

    @Override
    public final void applyRendererConfiguration(@Nullable RendererConfiguration rendererConfiguration) {
        // Does nothing before load has created a view or after destroy, because adView is then
        // null.
        if (!(this.adView == null || rendererConfiguration == null)) {
            Drawable watermarkDrawable = rendererConfiguration.getWatermarkDrawable(this.adView.getContext());
            if (watermarkDrawable != null) {
                this.adView.setWatermark(watermarkDrawable);
            }
        }
    }
}
