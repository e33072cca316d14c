/*
 * Each load replaces maxAdView with a new VisibilityAdView. Its events reach the holder through an
 * AdViewEventBridge, which the ad-quality monitor wraps, and then loadAd runs. The view reports
 * visibility back through setVisible, which only acts on an autorefreshing banner after a load.
 * destroy detaches every listener and drops the view, the callbacks and the monitor, so the holder
 * keeps nothing from its last load.
 */
package unnamed;

import android.content.Context;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdInfo;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdMonitor;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityMediation;
import com.drabenex.xmediator.core.domain.adquality.infrastructure.service.AdQualityServiceProvider;
import com.drabenex.xmediator.core.domain.banner.BannerSize;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener;
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * One MAX banner view for the mediation: each load builds a MaxAdView of the banner's size with
 * its listeners and parameters. With autorefresh on, the view refreshes only while it is
 * visible; with it off, the view never refreshes (unless the autorefresh fix is disabled).
 */
public final class AdapterAdHolder {
    public final BannerSize bannerSize;
    public final String adUnitId;
    public final String logCategory;
    public final Map<String, Object> localExtras;
    public final boolean autorefresh;
    public final boolean autorefreshFix;
    public final boolean disableAutoRetries;
    public final Context context;
    public final Map<String, String> extraParameters;
    public final ExpirationHolder expirationHolder = new ExpirationHolder();
    public boolean networkImpressionAware = true;
    public String placementId;
    /**
     * Null before the first load and after destroy; setVisible and destroy both check for this.
     */
    public VisibilityAdView maxAdView;
    public MaxLoadCallback loadCallback;
    public LoadableListener loadListener;
    public AdapterShowListener showListener;
    public AdQualityAdMonitor adQualityMonitor;

    public AdapterAdHolder(BannerSize bannerSize, String adUnitId, String placementId, String logCategory,
            Map<String, Object> localExtras, boolean autorefresh, boolean autorefreshFix,
            boolean disableAutoRetries, Context context, Map<String, String> extraParameters) {
        this.bannerSize = bannerSize;
        this.adUnitId = adUnitId;
        this.placementId = placementId;
        this.logCategory = logCategory;
        this.localExtras = localExtras;
        this.autorefresh = autorefresh;
        this.autorefreshFix = autorefreshFix;
        this.disableAutoRetries = disableAutoRetries;
        this.context = context;
        this.extraParameters = extraParameters;
    }

    public String describe() {
        return "bid id:  " + adUnitId + " ad type: Banner";
    }

    /**
     * MREC for Mrec and LEADER for Tablet; every other size, Adaptive included, loads as BANNER,
     * and Adaptive is marked only by the adaptive_banner extra parameter in load.
     */
    private MaxAdFormat format() {
        if (bannerSize instanceof BannerSize.Mrec) {
            return MaxAdFormat.MREC;
        }
        return bannerSize instanceof BannerSize.Tablet ? MaxAdFormat.LEADER : MaxAdFormat.BANNER;
    }

    public void load(MaxLoadCallback callback) {
        this.loadCallback = callback;
        VisibilityAdView adView = new VisibilityAdView(adUnitId, format());
        adView.visibilityListener = this;
        // With hard references on, the bridge holds this holder strongly; otherwise it holds only
        // a WeakReference, so the bridge alone does not keep the holder alive.
        WeakLoadableHolder holder = AdUtils.hardReferenceEnabled
                ? new WeakLoadableHolder(null, this)
                : new WeakLoadableHolder(new WeakReference<>(this), null);
        AdViewEventBridge listener = new AdViewEventBridge(holder, adUnitId);
        // The view's ad listener is whatever monitor.start returns for the bridge, so ad events
        // pass through the monitor, while revenue events go straight to the bridge.
        AdQualityAdMonitor monitor = AdQualityServiceProvider.INSTANCE.getService()
                .monitor(new AdQualityAdInfo(adView, adUnitId, AdType.BANNER, AdQualityMediation.MAX));
        this.adQualityMonitor = monitor;
        adView.setListener((MaxAdViewAdListener) monitor.start(listener, listener));
        adView.setRevenueListener(listener);
        if (placementId != null) {
            adView.setPlacement(placementId);
        }
        if (bannerSize instanceof BannerSize.Adaptive) {
            adView.setExtraParameter("adaptive_banner", "true");
        }
        if (disableAutoRetries) {
            XMediatorLogger.INSTANCE.debug(logCategory, () -> describe() + " - Disabling auto retry");
            adView.setExtraParameter("disable_auto_retries", "true");
        }
        // The caller's extra parameters are set after adaptive_banner and disable_auto_retries, so
        // they are the last values written for their keys.
        for (Map.Entry<String, String> extra : extraParameters.entrySet()) {
            adView.setExtraParameter(extra.getKey(), extra.getValue());
        }
        for (Map.Entry<String, Object> extra : localExtras.entrySet()) {
            adView.setLocalExtraParameter(extra.getKey(), extra.getValue());
        }
        // Only a banner with autorefresh off and the fix on stops refreshing here, before loadAd.
        // With autorefresh false and the fix false, nothing is stopped and setVisible also returns
        // early, so the view's own refresh runs unchanged.
        if (!autorefresh && autorefreshFix) {
            adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
            adView.stopAutoRefresh();
        }
        // Stored before loadAd so that setVisible and destroy can reach the view while the load is
        // still in flight.
        this.maxAdView = adView;
        adView.loadAd();
    }

    /**
     * Called by the view as it is shown or hidden; only an autorefreshing banner reacts.
     */
    public void setVisible(boolean visible) {
        // A local copy, so the null check and the refresh calls act on the same view even if
        // maxAdView is replaced in between.
        VisibilityAdView adView = maxAdView;
        if (!autorefresh || adView == null) {
            return;
        }
        if (visible) {
            XMediatorLogger.INSTANCE.debug(logCategory, () -> describe() + " - start autorefresh");
            adView.startAutoRefresh();
        } else {
            XMediatorLogger.INSTANCE.debug(logCategory, () -> describe() + " - stop autorefresh");
            adView.stopAutoRefresh();
        }
    }

    public void destroy() {
        VisibilityAdView adView = maxAdView;
        // The listeners are detached before the view is destroyed, so the destroyed view keeps no
        // path back to this holder. Calling destroy again, or before any load, skips this block
        // and only clears the fields.
        if (adView != null) {
            adView.visibilityListener = null;
            adView.setListener(null);
            adView.setRevenueListener(null);
            adView.destroy();
        }
        maxAdView = null;
        loadCallback = null;
        loadListener = null;
        showListener = null;
        adQualityMonitor = null;
        expirationHolder.setListener(null);
    }
}
