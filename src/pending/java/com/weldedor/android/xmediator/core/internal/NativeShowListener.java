/*
 * Receives show callbacks from a native ad adapter and turns impressions and clicks into tracking
 * and calls on a Native.Listener. Impressions, with or without adapter info, go through
 * handleImpression, which updates the shared ImpressionTracker3, builds ImpressionData and
 * forwards it. Clicks dispatch and record a Click event from the same tracker's data. listener and
 * adId are mutable fields read when a callback fires, so values set after construction are used.
 * The dismiss, show and show-failure callbacks do no work beyond a null check.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.Native;
import com.drabenex.xmediator.core.api.entities.ImpressionData;
import com.drabenex.xmediator.core.api.entities.LoadResult;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError;
import com.drabenex.xmediator.core.domain.native_.NativeAdapter;
import com.drabenex.xmediator.core.utils.logging.AdTypeLogger;
import com.drabenex.xmediator.core.utils.logging.Level;

import unnamed.IndexedMessageSupplier;
import unnamed.LazyValueSupplier4;

public final class NativeShowListener implements AdapterShowListener {
    public final AdPlacement context;
    public final ImpressionTracker3 session;
    public final NativeAdapter adapter;
    public final AdTypeLogger logger;
    public final CoroutineDispatchers tracker;
    public Native.Listener listener;
    public boolean impressionReported;
    public String adId;

    public NativeShowListener(AdPlacement adPlacement, ImpressionTracker3 impressionTracker3, NativeAdapter nativeAdapter, AdTypeLogger adTypeLogger) {
        // The CoroutineDispatchers is created here, not passed in; only the placement and logger
        // are null-checked, so a null tracker or adapter is accepted.
        CoroutineDispatchers nativeImpressionTracker = new CoroutineDispatchers();
        adPlacement.getClass();
        adTypeLogger.getClass();
        this.context = adPlacement;
        this.session = impressionTracker3;
        this.adapter = nativeAdapter;
        this.logger = adTypeLogger;
        this.tracker = nativeImpressionTracker;
    }

    public static final String clickedMessage(NativeShowListener showListener) {
        StringBuilder sb = new StringBuilder("(lid:");
        return StringBuilderUtils2.appendPart(sb, showListener.context.lifecycle.id, ") Received showListener#onClicked");
    }

    public static final String networkImpressionMessage(NativeShowListener showListener) {
        return "(lid:" + showListener.context.lifecycle.id + ") Received showListener#onNetworkImpression - " + showListener.context.currentLoadInfo();
    }

    public final void handleImpression(AdapterImpressionInfo info) {
        Level level = Level.INFO;
        this.logger.log(level, new LazyValueSupplier4(this, 10));
        impressionReported = true;
        ImpressionTracker3 impressionTracker3 = this.session;
        // adDisplayDelay is set only on the first impression and kept afterwards; e.g. a display
        // start of 1000 and a clock reading of 1250 give 250.
        if (impressionTracker3.adDisplayDelay == null) {
            impressionTracker3.adDisplayDelay = Long.valueOf(impressionTracker3.clock.now() - impressionTracker3.displayStartTime);
        }
        impressionTracker3.segmentation.recordImpression();
        String source = this.session.impressionSource(info);
        ImpressionData.Companion companion = ImpressionData.Companion;
        LoadResult loadResult = LoadResultMapper.toLoadResult(this.context.loadInfoFor(info));
        AdPlacement adPlacement = this.context;
        // With null info, as from the no-argument onNetworkImpression, the source and load info
        // are looked up with null. When no ImpressionData is produced, nothing is routed or
        // reported.
        ImpressionData impressionData = companion.from(source, loadResult, adPlacement.placementId, this.adId, adPlacement.extras);
        if (impressionData != null) {
            // Routing to AnalyticsEventRouter is skipped when it has no instance, and the listener
            // is still called.
            if (AnalyticsEventRouter.instance != null) {
                AnalyticsEventRouter.routeImpression(impressionData);
            }
            Native.Listener listener = this.listener;
            if (listener != null) {
                listener.onImpression(impressionData);
            }
        }
    }

    @Override
    public final void onClicked() {
        this.logger.log(Level.INFO, new IndexedMessageSupplier(this, 7));
        ImpressionTracker3 impressionTracker3 = this.session;
        EventTracker eventTracker = impressionTracker3.eventTracker;
        // The placement is looked up by the tracker's key in a fresh snapshot of the placements.
        AdPlacement placement = impressionTracker3.placements.snapshot().find(impressionTracker3.placementKey);
        long loadTimestamp = impressionTracker3.loadTimestamp;
        String waterfallId = impressionTracker3.waterfallId;
        Long loadDuration = impressionTracker3.loadDuration;
        Long adDisplayDelay = impressionTracker3.adDisplayDelay;
        EventMetrics metrics = new EventMetrics(adDisplayDelay, loadTimestamp, null, null, loadDuration, null, null, 108);
        EventType eventType = EventType.Click;
        // dispatch runs before record, and the listener hears about the click only after both.
        eventTracker.dispatch(eventType, null, new TrackEventLambda(eventTracker, placement, metrics, waterfallId, null));
        eventTracker.record(eventType, placement, metrics);
        Native.Listener listener = this.listener;
        if (listener != null) {
            listener.onClicked();
        }
    }

    @Override
    public final void onDismissed() {
    }

    @Override
    public final void onFailedToShow(AdapterShowError showError) {
        showError.getClass();
    }

    @Override
    public final void onNetworkImpression(AdapterImpressionInfo info) {
        info.getClass();
        handleImpression(info);
    }

    @Override
    public final void onShowed() {
    }

    @Override
    public final void onNetworkImpression() {
        // Handles impressions reported without adapter info; handleImpression has no guard against
        // repeats, so each call reports again.
        handleImpression((AdapterImpressionInfo) null);
    }
}
