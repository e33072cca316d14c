/*
 * Receives show events from a banner network adapter, logs them and relays them to the app's
 * Banner listener. Clicks are also tracked as events through the banner's AdNotifier. A network
 * impression goes to the ImpressionNotifier when a toggle is on. Otherwise it becomes a LoadResult
 * and is reported as a network impression. When the request and config allow it, it is also turned
 * into a full impression whose ImpressionData reaches the first-party and app listeners.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.Banner;
import com.drabenex.xmediator.core.api.BannerKt;
import com.drabenex.xmediator.core.api.entities.ImpressionData;
import com.drabenex.xmediator.core.api.entities.InstanceResult;
import com.drabenex.xmediator.core.api.entities.LoadResult;
import com.drabenex.xmediator.core.api.listeners.ShowListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.AdTypeLogger;
import com.drabenex.xmediator.core.utils.logging.Level;
import com.weldedor.android.xmediator.core.api.DismissLogLambda;
import com.weldedor.android.xmediator.core.banner.BannerAd;

import unnamed.ClickLogLambda;
import unnamed.ImpressionLogLambda;
import unnamed.NetworkImpressionLogLambda;
import unnamed.ShowLogLambda;

public final class BannerShowListener implements AdapterShowListener {

    public final Banner banner;

    public final BannerAd bannerAd;

    public final AdPlacement adRequest;

    public final ViewabilityConfigService config;

    public final AdTypeLogger logger;

    /**
     * bannerAd is the one argument not checked here, yet the impression and click handlers call
     * into it.
     */
    public BannerShowListener(Banner banner, BannerAd bannerAd, AdPlacement waterfallRequest, AdTypeLogger adTypeLogger, ViewabilityConfigService bannerConfig) {
        banner.getClass();
        waterfallRequest.getClass();
        adTypeLogger.getClass();
        bannerConfig.getClass();
        this.banner = banner;
        this.bannerAd = bannerAd;
        this.adRequest = waterfallRequest;
        this.logger = adTypeLogger;
        this.config = bannerConfig;
    }

    public static final String showedMessage() {
        return "Received showListener#onShowed";
    }

    public static final String dismissedMessage() {
        return "Received showListener#onDismissed";
    }

    /**
     * Example result: "(lid:7) Banner Impression - Mediation: m - Network: n - AdSpace: s"; the
     * mediation and network part is empty when the load has no success result.
     */
    public static final String impressionMessage(LoadResult loadResult, BannerShowListener bannerShowListener) {
        StringBuilder builder = new StringBuilder("(lid:").append(loadResult.getLifecycleId())
                .append(") Banner Impression - ");
        bannerShowListener.getClass();
        InstanceResult.Success success = loadResult.successResultOrNull();
        return builder.append(success != null
                ? "Mediation: " + success.getMediation() + " - Network: " + success.getAdNetwork() : "")
                .append(" - AdSpace: ").append(bannerShowListener.banner.getAdSpace()).toString();
    }

    public static final String clickedMessage(BannerShowListener bannerShowListener) {
        return LogStrings.build(new StringBuilder("(lid:"), bannerShowListener.adRequest.lifecycle.id, ") Received showListener#onClicked");
    }

    public static final String networkImpressionMessage(BannerShowListener bannerShowListener) {
        return "(lid:" + bannerShowListener.adRequest.lifecycle.id + ") Received showListener#onNetworkImpression - " + bannerShowListener.adRequest.describe();
    }

    public final void handleNetworkImpression(AdapterImpressionInfo adapterImpressionInfo) {
        // With the toggle on, the impression goes only to the ImpressionNotifier: there is no log
        // and no listener call, and nothing at all happens if the notifier is null.
        if (XMediatorToggles.INSTANCE.getBannerNetworkMissingImpression$com_weldedor_android_xmediator_core()) {
            ImpressionNotifier2 impressionNotifier = this.bannerAd.getImpressionNotifier$com_weldedor_android_xmediator_core();
            if (impressionNotifier != null) {
                impressionNotifier.recordAdapterImpression(adapterImpressionInfo);
                return;
            }
            return;
        }
        this.logger.log(Level.INFO, new NetworkImpressionLogLambda(this, 2));
        // The request is tagged with the adapter's impression info before it is mapped; that info
        // is null when it comes from the no-argument callback.
        LoadResult loadResultN = LoadResultMapper.toLoadResult(this.adRequest.withImpression(adapterImpressionInfo));
        Banner.Listener listener = this.banner.getListener();
        if (listener != null) {
            listener.onNetworkImpression(loadResultN);
        }
        // A network impression counts as a full impression only when useImpressionCallback
        // approves.
        if (BannerKt.useImpressionCallback(this.adRequest, this.config)) {
            notifyImpression(loadResultN, adapterImpressionInfo);
        }
    }

    public final void notifyImpression(LoadResult loadResult, AdapterImpressionInfo adapterImpressionInfo) {
        this.logger.log(Level.INFO, new ImpressionLogLambda(1, loadResult, this));
        // onShowRequested runs before onImpression, and the string that onImpression returns is
        // passed into ImpressionData.from.
        this.bannerAd.getAdNotifier$com_weldedor_android_xmediator_core().onShowRequested(this.banner.getAdSpace());
        String strOnImpression = this.bannerAd.getAdNotifier$com_weldedor_android_xmediator_core().onImpression(adapterImpressionInfo);
        ImpressionData impressionFrom = ImpressionData.Companion.from(strOnImpression, loadResult, this.adRequest.adFormat, this.banner.getAdSpace(), this.adRequest.extraData);
        // When from returns null, neither the first-party listener nor the app listener hears of
        // the impression.
        if (impressionFrom != null) {
            if (ImpressionCallbackHolder.firstPartyImpressionListener != null) {
                ImpressionCallbackHolder.notifyFirstParty(impressionFrom);
            }
            ShowListener listener = this.banner.getListener();
            if (listener != null) {
                listener.onImpression(impressionFrom);
            }
        }
    }

    @Override
    public final void onClicked() {
        this.logger.log(Level.INFO, new ClickLogLambda(this, 4));
        AdNotifier adNotifier = this.bannerAd.getAdNotifier$com_weldedor_android_xmediator_core();
        EventTracker eventTracker = adNotifier.eventTracker;
        // The click is credited to the request the registry currently holds for the notifier's
        // lifecycle id.
        AdPlacement request = adNotifier.requestRegistry.current().find(adNotifier.lifecycleId);
        long showTimestamp = adNotifier.showTimestamp;
        String impressionId = adNotifier.impressionId;
        Long loadTime = adNotifier.loadTime;
        Long showTime = adNotifier.showTime;
        // Only show time, show timestamp and load time are set here; the other metric fields are
        // left null.
        EventMetrics metrics = new EventMetrics(showTime, showTimestamp, null, null, loadTime, null, null, 108);
        EventType eventType = EventType.Click;
        // The click is recorded twice: once asynchronously through TrackEventTask together with
        // the impression id, and once directly without it.
        eventTracker.trackAsync(eventType, null, new TrackEventTask(eventTracker, request, metrics, impressionId, null));
        eventTracker.track(eventType, request, metrics);
        ShowListener listener = this.banner.getListener();
        if (listener != null) {
            listener.onClicked();
        }
    }

    @Override
    public final void onDismissed() {
        this.logger.log(Level.DEBUG, new DismissLogLambda(4));
        Banner.Listener listener = this.banner.getListener();
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public final void onFailedToShow(AdapterShowError adapterShowError) {
        // Show failures are not forwarded to any listener; the only effect is the null check.
        adapterShowError.getClass();
    }

    @Override
    public final void onNetworkImpression() {
        // The adapter callback that carries no impression info sends null down the same path.
        handleNetworkImpression((AdapterImpressionInfo) null);
    }

    @Override
    public final void onShowed() {
        this.logger.log(Level.DEBUG, new ShowLogLambda(5));
        Banner.Listener listener = this.banner.getListener();
        if (listener != null) {
            listener.onShowed();
        }
    }

    @Override
    public final void onNetworkImpression(AdapterImpressionInfo adapterImpressionInfo) {
        adapterImpressionInfo.getClass();
        handleNetworkImpression(adapterImpressionInfo);
    }
}
