/*
 * Tracks one full-screen ad through the show request, the impression, the close and any show
 * failure, timing each phase with the shared Clock. onShowRequested should run first: it stores
 * the placement and, when loadStartedAt is set, records the load duration and the shownAt and
 * readyAt marks that later callbacks subtract from. onImpression and onClosed look up the
 * WaterfallRequest for the stored impression info, launch stats coroutines on the reporter's scope
 * and then pass the timings to the viewer event tracker. onShowFailed reports an error with the
 * delay of the first failure.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.ShowError;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo;
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.Map;

import unnamed.CoroutineBuilders;

public final class AdImpressionTracker {
    public final AdType adType;
    /**
     * Starts at 0 and is passed unchanged to every viewer event in this class.
     */
    public Long adapterDelay;
    public final LoadTimer adSession;
    public final Clock clock;
    public final ViewerEventTracker eventReporter;
    /**
     * Stays null until the first show failure. After that it is fixed, so later failures reuse the
     * first delay.
     */
    public Long errorDuration;
    public final ImpressionRegistry impressionRegistry;
    public AdapterImpressionInfo impressionInfo;
    public long loadDuration;
    public Long loadStartedAt;
    public String placementId;
    /**
     * Stays zero until onShowRequested sets it. A failure before that point therefore reports the
     * raw clock reading as its delay.
     */
    public long readyAt;
    public Long shownAt;
    public final StatsReporter statsReporter;
    public long showDuration;
    public final SessionStore sessionStore;

    public AdImpressionTracker(AdType adType, ImpressionRegistry impressionRegistry, ViewerEventTracker viewerEventTracker, Clock clock, LoadTimer loadTimer, StatsReporter statsReporter, SessionStore sessionStore) {
        adType.getClass();
        impressionRegistry.getClass();
        clock.getClass();
        statsReporter.getClass();
        this.adType = adType;
        this.impressionRegistry = impressionRegistry;
        this.eventReporter = viewerEventTracker;
        this.clock = clock;
        this.adSession = loadTimer;
        this.statsReporter = statsReporter;
        this.sessionStore = sessionStore;
        this.adapterDelay = 0L;
    }

    public final String onImpression(AdapterImpressionInfo adapterImpressionInfo) {
        this.impressionInfo = adapterImpressionInfo;
        // find receives the impression info that was just stored. When success() is null, no stats
        // coroutines are launched, but the viewer impression is still tracked below.
        WaterfallRequest waterfallRequestFind = impressionRegistry.lookup().find(this.impressionInfo);
        StatsReporter statsReporter = this.statsReporter;
        AdType adType = this.adType;
        String str = this.placementId;
        statsReporter.getClass();
        adType.getClass();
        Success success = waterfallRequestFind.success();
        if (success != null) {
            float f = success.ecpm;
            AdType adType2 = waterfallRequestFind.realAdType;
            XMediatorToggles xMediatorToggles = XMediatorToggles.INSTANCE;
            // With the real-ad-type toggle on, the session stats and the impression coroutine use
            // realAdType. The eCPM and time-since-last-viewed coroutines always use realAdType,
            // whatever the toggle says.
            if (xMediatorToggles.getTrackRealAdTypeEnabled$com_weldedor_android_xmediator_core()) {
                adType = adType2;
            }
            if (xMediatorToggles.isSegmentationSessionStatsEnabled$com_weldedor_android_xmediator_core()) {
                CoroutineBuilders.launch(statsReporter.scope, null, null, new SessionStatsCoroutine(statsReporter, adType, f, null), 3);
            }
            CoroutineBuilders.launch(statsReporter.scope, null, null, new EcpmCoroutine(statsReporter, adType2, f, null), 3);
            CoroutineBuilders.launch(statsReporter.scope, null, null, new TimeSinceLastAdViewedCoroutine(statsReporter, adType2, null), 3);
            CoroutineBuilders.launch(statsReporter.scope, null, null, new ImpressionCoroutine(statsReporter, waterfallRequestFind, adType, f, str, null), 3);
        }
        // creative_type is forwarded only when the extras hold a String under that key. A missing
        // map, a missing key or a non-String value sends null.
        Map<String, Object> extras = adapterImpressionInfo != null ? adapterImpressionInfo.getExtras() : null;
        Object obj = extras != null ? extras.get("creative_type") : null;
        String str2 = obj instanceof String ? (String) obj : null;
        ViewerEventTracker viewerEventTracker = this.eventReporter;
        WaterfallRequest waterfallRequest = waterfallRequestFind;
        long j = this.loadDuration;
        LoadTimer loadTimer = this.adSession;
        // Copies the LoadTimer counters into a new AdSessionInfo at this moment. Without a
        // LoadTimer the session info is null.
        return viewerEventTracker.trackImpression(waterfallRequest, j, loadTimer != null ? new AdSessionInfo(loadTimer.loadCount, loadTimer.showCount, loadTimer.errorCount, loadTimer.lastLoadTime, loadTimer.lastShowTime) : null, this.placementId, this.adapterDelay, this.errorDuration, str2);
    }

    public final void onShowRequested(String str) {
        this.placementId = str;
        Long l = this.loadStartedAt;
        if (l != null) {
            long jLongValue = l.longValue();
            // Example: with loadStartedAt 1000 and now 1600, loadDuration is 600. Each of the
            // three readings calls now() separately, so shownAt and readyAt can differ slightly
            // from the time used here.
            this.loadDuration = this.clock.now() - jLongValue;
            this.shownAt = Long.valueOf(this.clock.now());
            this.readyAt = this.clock.now();
        }
    }

    public final void onClosed(Boolean bool) {
        // Without a prior show that set shownAt, showDuration keeps its previous value, which is 0
        // on first use.
        Long shownAt = this.shownAt;
        if (shownAt != null) {
            this.showDuration = this.clock.now() - shownAt.longValue();
        }
        WaterfallRequest waterfallRequest = impressionRegistry.lookup().find(this.impressionInfo);
        StatsReporter statsReporter = this.statsReporter;
        AdType adType = this.adType;
        long j = this.showDuration;
        statsReporter.getClass();
        adType.getClass();
        AdType adType2 = waterfallRequest.realAdType;
        XMediatorToggles xMediatorToggles = XMediatorToggles.INSTANCE;
        // The toggle applies only to the session-close stats. Time-since-last-viewed always uses
        // realAdType, and the close coroutine receives the whole waterfall request.
        AdType trackedAdType = xMediatorToggles.getTrackRealAdTypeEnabled$com_weldedor_android_xmediator_core() ? adType2 : adType;
        if (xMediatorToggles.isSegmentationSessionStatsEnabled$com_weldedor_android_xmediator_core()) {
            CoroutineBuilders.launch(statsReporter.scope, null, null, new SessionClosedCoroutine(statsReporter, trackedAdType, j, null), 3);
        }
        CoroutineBuilders.launch(statsReporter.scope, null, null, new TimeSinceLastAdViewedCoroutine(statsReporter, adType2, null), 3);
        CoroutineBuilders.launch(statsReporter.scope, null, null, new ClosedCoroutine(statsReporter, waterfallRequest, j, null), 3);
        ViewerEventTracker viewerEventTracker = this.eventReporter;
        long j2 = this.loadDuration;
        String str = this.placementId;
        Long l = this.adapterDelay;
        Long l2 = this.errorDuration;
        // Bundles the error, load and show durations, the adapter delay and the close flag. The
        // two remaining slots are null.
        CloseEvent closeEvent = new CloseEvent(l2, j2, j, null, l, bool, null, 72);
        TrackingPhase trackingPhase = TrackingPhase.Closed;
        // The same CloseEvent is both queued for the Closed phase through a report coroutine and
        // tracked directly.
        viewerEventTracker.enqueue(trackingPhase, null, new CloseReportCoroutine(viewerEventTracker, waterfallRequest, closeEvent, str, null));
        viewerEventTracker.trackEvent(trackingPhase, waterfallRequest, closeEvent);
    }

    public final void onShowFailed(ShowError showError) {
        showError.getClass();
        // Example: readyAt 4200 and a first failure at 5000 give 800. A second failure at 5600
        // still reports 800.
        if (this.errorDuration == null) {
            this.errorDuration = this.clock.now() - this.readyAt;
        }
        ViewerEventTracker viewerEventTracker = this.eventReporter;
        WaterfallRequest waterfallRequestFind = this.impressionRegistry.lookup().find(this.impressionInfo);
        long j = this.loadDuration;
        LoadTimer loadTimer = this.adSession;
        viewerEventTracker.trackImpressionError(waterfallRequestFind, j, showError, loadTimer != null ? new AdSessionInfo(loadTimer.loadCount, loadTimer.showCount, loadTimer.errorCount, loadTimer.lastLoadTime, loadTimer.lastShowTime) : null, this.placementId, this.adapterDelay, this.errorDuration);
    }
}
