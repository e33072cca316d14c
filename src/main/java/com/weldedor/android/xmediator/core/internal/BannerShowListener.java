/*
 * Receives show events from a banner network adapter, logs them and relays them to the app's
 * Banner listener. Clicks are also reported through the banner's ShowReporter. A network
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
import com.drabenex.xmediator.core.utils.HelperMethodsKt;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.AdTypeLogger;
import com.drabenex.xmediator.core.utils.logging.Level;
import com.weldedor.android.xmediator.core.banner.BannerAd;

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
        return "(lid:" + bannerShowListener.adRequest.getLifecycleId() + ") Received showListener#onClicked";
    }

    public static final String networkImpressionMessage(BannerShowListener bannerShowListener) {
        return "(lid:" + bannerShowListener.adRequest.getLifecycleId() + ") Received showListener#onNetworkImpression - " + HelperMethodsKt.getMediationDescription(bannerShowListener.adRequest);
    }

    public final void handleNetworkImpression(AdapterImpressionInfo adapterImpressionInfo) {
        // With the toggle on, the impression goes only to the ImpressionNotifier: there is no log
        // and no listener call, and nothing at all happens if the notifier is null.
        if (XMediatorToggles.INSTANCE.getBannerNetworkMissingImpression()) {
            BannerImpressionNotifier impressionNotifier = this.bannerAd.getImpressionNotifier();
            if (impressionNotifier != null) {
                impressionNotifier.recordAdapterImpression(adapterImpressionInfo);
                return;
            }
            return;
        }
        this.logger.log(Level.INFO, () -> networkImpressionMessage(this));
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
        this.logger.log(Level.INFO, () -> impressionMessage(loadResult, this));
        // onShowRequested runs before onImpression, and the string that onImpression returns is
        // passed into ImpressionData.from.
        this.bannerAd.getAdNotifier().onShowRequested(this.banner.getAdSpace());
        String strOnImpression = this.bannerAd.getAdNotifier().reportImpression(adapterImpressionInfo);
        ImpressionData impressionFrom = ImpressionData.Companion.from(strOnImpression, loadResult, this.adRequest.getPlacementId(), this.banner.getAdSpace(), this.adRequest.getAdType().getValue());
        // When from returns null, neither the analytics router nor the app listener hears of the
        // impression.
        if (impressionFrom != null) {
            AnalyticsEventRouter router = AnalyticsEventRouter.instance;
            if (router != null) {
                router.routeImpression(impressionFrom);
            }
            ShowListener listener = this.banner.getListener();
            if (listener != null) {
                listener.onImpression(impressionFrom);
            }
        }
    }

    @Override
    public final void onClicked() {
        this.logger.log(Level.INFO, () -> clickedMessage(this));
        // The click is reported with the banner's show metrics by its ShowReporter.
        this.bannerAd.getAdNotifier().reportClick();
        ShowListener listener = this.banner.getListener();
        if (listener != null) {
            listener.onClicked();
        }
    }

    @Override
    public final void onDismissed() {
        this.logger.log(Level.DEBUG, () -> dismissedMessage());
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
        this.logger.log(Level.DEBUG, () -> showedMessage());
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
