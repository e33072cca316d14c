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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import unnamed.IndexedInvoker;
import unnamed.IndexedPairInvoker;
import unnamed.Logger2;
import unnamed.SwitchInvoker;

/**
 * Drives banner impression reporting. attach picks a tracker. Its result either reports the
 * impression to the show callback, router and listener, or logs an error.
 */
public final class ImpressionNotifier2 {
    public final CoroutineDispatchers adapter;
    public final AdContext adContext;
    public String adUnitId;
    public final String tag;
    public final AdTypeLogger logger;
    public AdapterImpressionInfo impressionInfo;
    public final ViewabilityConfigService factory;
    public final ForegroundMonitor impressionTracker;
    public ImpressionListener impressionListener;
    public boolean impressionCallbackEnabled;
    public EventSource2 impressionHandle;
    public final ImpressionTracker3 showCallback;
    public final CoroutineScope scope;

    public ImpressionNotifier2(CoroutineDispatchers adapter,
                               CoroutineScope scope,
                               AdContext adContext,
                               ImpressionTracker3 impressionCallback,
                               String tag,
                               AdTypeLogger logger,
                               ViewabilityConfigService viewabilityConfigService) {
        // This ForegroundMonitor belongs to the notifier and is reused by every viewability
        // tracker that attach creates.
        ForegroundMonitor impressionTracker = new ForegroundMonitor();
        this.adapter = adapter;
        this.scope = scope;
        this.adContext = adContext;
        this.showCallback = impressionCallback;
        this.tag = tag;
        this.logger = logger;
        this.impressionTracker = impressionTracker;
        this.factory = viewabilityConfigService;
    }

    public static final String networkImpressionMessage(ImpressionNotifier2 notifier) {
        return "Network recorded impression. ".concat(notifier.adContext.placement.describe());
    }

    /**
     * Must run before any impression arrives. It stores the listener and ad unit id that
     * onImpressionRecorded reads later. Each call replaces the stored handle.
     */
    public final void attach(BannerViewTarget bannerView, ImpressionListener impressionListener, String adUnitId, boolean impressionCallbackEnabled) {
        this.impressionListener = impressionListener;
        this.adUnitId = adUnitId;
        this.impressionCallbackEnabled = impressionCallbackEnabled;
        EventSource2 handle;
        // Callback-based tracking is used only when the placement and config allow it and the
        // caller's flag is also on. Otherwise viewability tracking is used.
        if (BannerKt.useImpressionCallback(this.adContext.placement, this.factory) && this.impressionCallbackEnabled) {
            CoroutineScope scope = this.scope;
            String tag = this.tag;
            handle = new BannerImpressionTracker(scope, bannerView, tag);
        } else {
            CoroutineDispatchers adapter = this.adapter;
            CoroutineScope scope = this.scope;
            AdInstance instance = this.adContext.placement.winningInstance();
            ViewabilityConfigService factory = this.factory;
            AdContext context = this.adContext;
            ViewabilityConfiguration configuration;
            // With a winning instance, the config is looked up by ad type, network, instance key
            // and name. Without one, the default for the ad type applies.
            if (instance != null) {
                AdType adType = context.placement.adType;
                String category = HelperMethodsKt.apiRequestCategory;
                AdNetwork target = instance.config.network;
                String key = instance.instanceKey();
                String name = instance.config.name;
                configuration = factory.resolveViewabilityConfig(adType, target, key, name);
            } else {
                AdType adType = context.placement.adType;
                configuration = factory.getDefaultConfig(adType);
            }
            String tag = this.tag;
            ForegroundMonitor impressionTracker = this.impressionTracker;
            handle = new BannerViewabilityImpressionTracker(adapter, scope, bannerView, configuration, tag, impressionTracker);
        }
        this.impressionHandle = handle;
        // The listener is registered last, after impressionHandle already points at the new
        // handle.
        handle.addListener(new com.moloco.sdk.internal.publisher.c0(this, 2));
    }

    public static final String impressionSuccessMessage(ImpressionNotifier2 notifier) {
        return "Impression result success. ".concat(notifier.adContext.placement.describe());
    }

    /**
     * Success reports the impression. EventPayload2 is always logged, and is forwarded as
     * ShowFailed with its code only when the toggle is on. Any other type returns null.
     */
    public static final Unit handleImpressionResult(ImpressionNotifier2 notifier, BannerLoadCallback result) {
        if (result instanceof ImpressionSuccess) {
            notifier.onImpressionRecorded();
        } else {
            if (!(result instanceof EventPayload2)) {
                Logger2.noWhenBranchMatched();
                return null;
            }
            EventPayload2 error = (EventPayload2) result;
            notifier.logImpressionError(error);
            if (XMediatorToggles.INSTANCE.getBannerImpressionErrorEnabled$com_weldedor_android_xmediator_core()) {
                // The placement is set before the error so the callback attributes it to the
                // current ad unit id.
                notifier.showCallback.onPlacementSet(notifier.adUnitId);
                notifier.showCallback.onShowError(new ShowError.ShowFailed(Integer.valueOf(error.code), null, 2, null));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Network-side impression. The info is kept for the next onImpressionRecorded, and the tracker
     * is reset. Before attach the handle is null, so the reset is skipped.
     */
    public final void recordAdapterImpression(AdapterImpressionInfo impressionInfo) {
        this.impressionInfo = impressionInfo;
        log(Level.INFO, new IndexedInvoker(this, 10));
        EventSource2 impressionHandle = this.impressionHandle;
        if (impressionHandle != null) {
            impressionHandle.reset();
        }
    }

    public final void onImpressionRecorded() {
        // onPlacementSet must come before reportImpression, whose returned id goes into
        // ImpressionData.
        this.showCallback.onPlacementSet(this.adUnitId);
        String impressionId = this.showCallback.reportImpression(this.impressionInfo);
        ImpressionData.Companion companion = ImpressionData.Companion;
        LoadResult result = LoadResultMapper.toLoadResult(this.adContext.placement);
        AdPlacement adPlacement = this.adContext.placement;
        ImpressionData data = companion.from(impressionId, result, adPlacement.waterfallResult, this.adUnitId, adPlacement.adType);
        log(Level.INFO, new SwitchInvoker(this, 5));
        // If data is null, neither the router nor the listener is told. The router is used only
        // when its instance exists.
        if (data != null) {
            if (AnalyticsEventRouter.instance != null) {
                AnalyticsEventRouter.routeImpression(data);
            }
            ImpressionListener impressionListener = this.impressionListener;
            if (impressionListener != null) {
                impressionListener.notifyImpression(data);
            }
        }
    }

    public final void logImpressionError(EventPayload2 eventPayload2) {
        log(Level.WARN, new ApiArgsFunction(5, this, eventPayload2));
    }

    public static final String impressionErrorMessage(ImpressionNotifier2 notifier, EventPayload2 error) {
        // For example: "(lid:7) Impression result error: <placement> code=3, message=timeout".
        return "(lid:" + notifier.adContext.placement.lifecycle.id + ") Impression result error: " + notifier.adContext.placement.describe() + " code=" + error.code + ", message="
                + error.message;
    }

    /**
     * Every message gets the tag prefix and goes through the AdTypeLogger. Message lambdas run
     * only when the logger evaluates them.
     */
    public final void log(Level level, Function0 message) {
        this.logger.log(level, new IndexedPairInvoker(1, this, message));
    }

    public static final String prefixedMessage(ImpressionNotifier2 notifier, Function0 message) {
        // Tag "banner" and message "x" give "(banner) ImpressionNotifier: x". The message must
        // return a String, or the cast throws.
        return "(" + notifier.tag + ") ImpressionNotifier: " + (String) message.invoke();
    }

}
