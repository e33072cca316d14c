/*
 * Connects a banner's impression tracking to impression reporting. attach stores the ad unit id
 * and listener, builds a callback tracker or a viewability tracker for the banner view, and
 * registers handleImpressionResult on it. A success result runs onImpressionRecorded, which
 * reports to the show callback, builds ImpressionData and hands it to the analytics router and the
 * impression listener. An error is logged and may become a show failure. recordAdapterImpression
 * keeps the network's impression info for that report and resets the tracker. Until attach runs,
 * adUnitId, the listener and the handle are null, so stop and that reset do nothing.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.BannerKt;
import com.drabenex.xmediator.core.api.entities.ImpressionData;
import com.drabenex.xmediator.core.api.entities.LoadResult;
import com.drabenex.xmediator.core.api.entities.ShowError;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo;
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.drabenex.xmediator.core.utils.HelperMethodsKt;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.AdTypeLogger;
import com.drabenex.xmediator.core.utils.logging.Level;
import com.weldedor.android.xmediator.core.api.ApiArgsFunction;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class BannerImpressionNotifier {
    public final CoroutineDispatchers dispatchers;
    public final AdPlacement placement;
    /**
     * Set by attach, then passed to onShowRequested and into ImpressionData; null before attach.
     */
    public String adUnitId;
    public final String tag;
    public final AdTypeLogger logger;
    /**
     * Last info given to recordAdapterImpression; onImpressionRecorded passes it to
     * reportImpression, and it is still null if no adapter impression came first.
     */
    public AdapterImpressionInfo impressionInfo;
    public final ViewabilityConfigService viewabilityConfig;
    /**
     * Built by the constructor rather than passed in, and handed to each viewability tracker that
     * attach creates.
     */
    public final ForegroundMonitor foregroundMonitor;
    public ImpressionListener impressionListener;
    public boolean impressionCallbackEnabled;
    /**
     * Tracker from the most recent attach; stop and the reset in recordAdapterImpression reach
     * only this one.
     */
    public EventSource2 impressionHandle;
    public final ShowReporter showCallback;
    public final CoroutineScope scope;

    public BannerImpressionNotifier(CoroutineDispatchers dispatchers,
                               CoroutineScope scope,
                               AdPlacement placement,
                               ShowReporter impressionCallback,
                               String tag,
                               AdTypeLogger logger,
                               ViewabilityConfigService viewabilityConfigService) {
        ForegroundMonitor foregroundMonitor = new ForegroundMonitor();
        this.dispatchers = dispatchers;
        this.scope = scope;
        this.placement = placement;
        this.showCallback = impressionCallback;
        this.tag = tag;
        this.logger = logger;
        this.foregroundMonitor = foregroundMonitor;
        this.viewabilityConfig = viewabilityConfigService;
    }

    /**
     * Static so the log lambda can build this text only when the supplier is invoked.
     */
    public static final String networkImpressionMessage(BannerImpressionNotifier notifier) {
        return "Network recorded impression. ".concat(HelperMethodsKt.getMediationDescription(notifier.placement));
    }

    /**
     * The callback tracker is built only when useImpressionCallback holds for this placement and
     * impressionCallbackEnabled is true; if either is false, the viewability tracker is built with
     * a configuration resolved for the current instance.
     */
    public final void attach(Viewable bannerView, ImpressionListener impressionListener, String adUnitId, boolean impressionCallbackEnabled) {
        this.impressionListener = impressionListener;
        this.adUnitId = adUnitId;
        this.impressionCallbackEnabled = impressionCallbackEnabled;
        EventSource2 handle;
        if (BannerKt.useImpressionCallback(this.placement, this.viewabilityConfig) && this.impressionCallbackEnabled) {
            CoroutineScope scope = this.scope;
            String tag = this.tag;
            handle = new BannerImpressionTracker(scope, bannerView, tag);
        } else {
            CoroutineDispatchers dispatchers = this.dispatchers;
            CoroutineScope scope = this.scope;
            AdInstance instance = this.placement.currentInstance();
            ViewabilityConfigService viewabilityConfig = this.viewabilityConfig;
            AdPlacement context = this.placement;
            ViewabilityConfiguration configuration;
            // With a filled instance, the config is looked up by ad type, mediation, sub-network
            // and network. Without one, the default for the ad type applies.
            if (instance != null) {
                AdType adType = context.getAdType();
                MediationKey target = instance.getConfig().getMediationKey();
                String key = instance.resolvedSubNetworkName();
                String name = instance.networkName();
                configuration = viewabilityConfig.resolveViewabilityConfig(adType, target, key, name);
            } else {
                AdType adType = context.getAdType();
                configuration = viewabilityConfig.getDefaultConfig(adType);
            }
            String tag = this.tag;
            ForegroundMonitor foregroundMonitor = this.foregroundMonitor;
            handle = new BannerViewabilityImpressionTracker(dispatchers, scope, bannerView, configuration, tag, foregroundMonitor);
        }
        this.impressionHandle = handle;
        // Each result the tracker emits goes to handleImpressionResult with this notifier.
        handle.addListener(result -> handleImpressionResult(this, result));
    }

    public static final String impressionSuccessMessage(BannerImpressionNotifier notifier) {
        return "Impression result success. ".concat(HelperMethodsKt.getMediationDescription(notifier.placement));
    }

    /**
     * Success reports the impression. An error is always logged, and is forwarded as ShowFailed
     * with its code only when the toggle is on.
     */
    public static final Unit handleImpressionResult(BannerImpressionNotifier notifier, ImpressionResult result) {
        if (result instanceof ImpressionResultSuccess) {
            notifier.onImpressionRecorded();
        } else {
            // Any ImpressionResult that is neither success nor error throws
            // NoWhenBranchMatchedException.
            if (!(result instanceof ImpressionResultError)) {
                throw new NoWhenBranchMatchedException();
            }
            ImpressionResultError error = (ImpressionResultError) result;
            notifier.logImpressionError(error);
            if (XMediatorToggles.INSTANCE.getBannerImpressionErrorEnabled()) {
                // On the error path onShowRequested is still called before the failure report, the
                // same order as on success.
                notifier.showCallback.onShowRequested(notifier.adUnitId);
                notifier.showCallback.reportShowFailed(new ShowError.ShowFailed(error.getCode(), null));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Called when the network reports its own impression: the info is kept for the later report
     * and the attached tracker, if any, is reset.
     */
    public final void recordAdapterImpression(AdapterImpressionInfo impressionInfo) {
        this.impressionInfo = impressionInfo;
        log(Level.INFO, () -> networkImpressionMessage(this));
        EventSource2 impressionHandle = this.impressionHandle;
        if (impressionHandle != null) {
            impressionHandle.reset();
        }
    }

    public final void onImpressionRecorded() {
        // onShowRequested must come before reportImpression, whose returned id goes into
        // ImpressionData.
        this.showCallback.onShowRequested(this.adUnitId);
        String impressionId = this.showCallback.reportImpression(this.impressionInfo);
        LoadResult result = LoadResultMapper.toLoadResult(this.placement);
        AdPlacement adPlacement = this.placement;
        ImpressionData data = ImpressionData.Companion.from(impressionId, result, adPlacement.getPlacementId(), this.adUnitId, adPlacement.getAdType().getValue());
        log(Level.INFO, () -> impressionSuccessMessage(this));
        // If from returns null, neither the router nor the listener hears of it, though the show
        // callback has already recorded the impression.
        if (data != null) {
            // The router is a static instance and may be unset; the listener is notified either
            // way.
            AnalyticsEventRouter router = AnalyticsEventRouter.instance;
            if (router != null) {
                router.routeImpression(data);
            }
            ImpressionListener impressionListener = this.impressionListener;
            if (impressionListener != null) {
                impressionListener.notifyImpression(data);
            }
        }
    }

    public final void logImpressionError(ImpressionResultError error) {
        // The WARN text comes from ApiArgsFunction, given kind 5 with this notifier and the error.
        log(Level.WARN, new ApiArgsFunction(5, this, error));
    }

    /**
     * With lifecycle id 7, code 3 and message "x" this gives "(lid:7) Impression result error: "
     * plus the mediation description, then " code=3, message=x".
     */
    public static final String impressionErrorMessage(BannerImpressionNotifier notifier, ImpressionResultError error) {
        return "(lid:" + notifier.placement.getLifecycleId() + ") Impression result error: " + HelperMethodsKt.getMediationDescription(notifier.placement) + " code=" + error.getCode() + ", message="
                + error.getMessage();
    }

    /**
     * Ends impression tracking: the handle is stopped and may report how tracking ended.
     */
    public final void stop() {
        EventSource2 handle = this.impressionHandle;
        // Before attach there is no handle, so stop does nothing.
        if (handle != null) {
            handle.stop();
        }
    }

    /**
     * The tag prefix is added inside the supplier passed to the logger, so no string is built in
     * this method.
     */
    public final void log(Level level, Function0 message) {
        this.logger.log(level, () -> prefixedMessage(this, message));
    }

    /**
     * The supplier must return a String or the cast throws; tag B1 and message m give "(B1)
     * ImpressionNotifier: m".
     */
    public static final String prefixedMessage(BannerImpressionNotifier notifier, Function0 message) {
        return "(" + notifier.tag + ") ImpressionNotifier: " + (String) message.invoke();
    }

}
