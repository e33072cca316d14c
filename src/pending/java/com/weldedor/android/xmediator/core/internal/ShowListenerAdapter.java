/*
 * Bridges a network adapter's show callbacks to the fullscreen ad handle. Each callback is logged
 * and fed to the optional event detector, then turned into show timing, click reports, listener
 * calls, or failure and dismiss notices on the handle. Impressions are tracked either in onShowed
 * or in the network impression callback, depending on the show config for the current request, and
 * both paths meet in trackImpression. That method marks the Impression event on the handle's event
 * gate, builds ImpressionData, warns about missing state and forwards the data to the global
 * notifier and, through the impression dispatcher, to the handle's show listener. The handle's
 * nullable fields are read again on every callback rather than cached.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.ImpressionData;
import com.drabenex.xmediator.core.api.entities.ShowError;
import com.drabenex.xmediator.core.api.listeners.ShowListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError;
import com.drabenex.xmediator.core.utils.logging.Level;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.Unit;

import unnamed.AdapterLoader;
import unnamed.WhenErrors;

public final class ShowListenerAdapter implements AdapterShowListener {

    /**
     * Shared with whoever built this adapter; its listener, notifier, detector, gate and
     * dispatcher are read at each callback, so changes made to it between callbacks take effect
     * here.
     */
    public final FullscreenAdHandle handle;
    /**
     * Asked for the current request at each use, so log text and show config follow whatever
     * request it reports at that moment.
     */
    public final AdObserverSource adapterState;

    public ShowListenerAdapter(FullscreenAdHandle contextHandle, AdObserverSource state) {
        this.handle = contextHandle;
        this.adapterState = state;
    }

    /**
     * Warning text naming the handle label, placement id and adSpace, with the closing phrase
     * added by StringBuilderHelper.appendWithSeparator; the next two builders differ only in that
     * phrase.
     */
    public static final String describeMissingAdNotifier(FullscreenAdHandle handle, WaterfallRequest placement) {
        return StringBuilderHelper.appendWithSeparator(new StringBuilder("(").append(handle.label).append(") placementId: ").append(placement.placementId).append(" adSpace: "),
                handle.adSpace, " -- AdNotifier is null");
    }

    public static final String describeMissingImpressionData(FullscreenAdHandle handle, WaterfallRequest placement) {
        return StringBuilderHelper.appendWithSeparator(new StringBuilder("(").append(handle.label).append(") placementId: ").append(placement.placementId).append(" adSpace: "),
                handle.adSpace, " -- impressionData is null");
    }

    public static final String describeMissingShowListener(FullscreenAdHandle handle, WaterfallRequest placement) {
        return StringBuilderHelper.appendWithSeparator(new StringBuilder("(").append(handle.label).append(") placementId: ").append(placement.placementId).append(" adSpace: "),
                handle.adSpace, " -- showListener is null");
    }

    /**
     * Reads the load id from the adapter state when the text is built, so it reflects the request
     * current at that time.
     */
    public static final String describeOnShowed(ShowListenerAdapter adapter) {
        return StringBuilderHelper.appendWithSeparator(new StringBuilder("(lid:"), adapter.adapterState.currentRequest().loadInfo.id, ") Received showListener#onShowed");
    }

    public static final String describeOnClicked(ShowListenerAdapter adapter) {
        return StringBuilderHelper.appendWithSeparator(new StringBuilder("(lid:"), adapter.adapterState.currentRequest().loadInfo.id, ") Received showListener#onClicked");
    }

    public static final String describeOnFailedToShow(ShowListenerAdapter adapter) {
        return StringBuilderHelper.appendWithSeparator(new StringBuilder("(lid:"), adapter.adapterState.currentRequest().loadInfo.id, ") Received showListener#onFailedToShow");
    }

    /**
     * Unlike the other callback messages, this one also appends the current request's own
     * description after the load id.
     */
    public static final String describeOnNetworkImpression(ShowListenerAdapter adapter) {
        return "(lid:" + adapter.adapterState.currentRequest().loadInfo.id + ") Received showListener#onNetworkImpression - "
                + adapter.adapterState.currentRequest().describe();
    }

    public static final String describeImpressionWithoutNotifier(WaterfallRequest placement, String impressionId) {
        return placement.describe() + " tracked its impression " + impressionId + " without an adNotifier";
    }

    /**
     * Runs through the impression dispatcher; if the handle has no show listener by then the
     * impression goes nowhere, though warnIfMissingState has already logged the missing listener.
     */
    public static final Unit notifyImpression(FullscreenAdHandle handle, ImpressionData impressionData) {
        Object listener = handle.showListener;
        if (listener != null) {
            ((ShowListener) listener).onImpression(impressionData);
        }
        return Unit.INSTANCE;
    }

    /**
     * Handed to the event gate in onDismissed together with the request's dismiss policy; the
     * handle is notified with null as the second argument.
     */
    public static final Unit finishDismiss(FullscreenAdHandle handle, ShowListenerAdapter adapter) {
        handle.notifyDismissed(adapter.adapterState, null);
        return Unit.INSTANCE;
    }

    @Override
    public final void onShowed() {
        this.handle.logger.log(Level.INFO, () -> describeOnShowed(this));
        FullScreenEventDetector detector = this.handle.eventDetector;
        if (detector != null) {
            detector.onEvent(FullscreenEvent.SHOW);
        }
        // Show latency is kept from the first onShowed only: with showStartedAt 1000 and now 1450
        // it stores 450, and later calls leave it but still stop the show timer.
        AdImpressionTracker tracker = this.handle.adNotifier;
        if (tracker != null) {
            if (tracker.showLatency == null) {
                long showErrorTime = tracker.clock.now();
                tracker.showLatency = (showErrorTime - tracker.showStartedAt);
            }
            tracker.showTimer.stop();
        }
        Object listener = this.handle.showListener;
        if (listener != null) {
            ((ShowListener) listener).onShowed();
        }
        // Runs before the impression tracking below, so any dispatch triggered by trackImpression
        // comes after markShown.
        this.handle.impressionDispatcher.markShown();

        // When the config does not wait for the network's impression callback, the impression is
        // tracked here with no adapter info; otherwise trackNetworkImpression does it later.
        if (!this.handle.showConfigFor(this.adapterState.currentRequest()).waitsForNetworkImpression) {
            trackImpression(this.adapterState.currentRequest(), null);
        }
    }

    @Override
    public final void onFailedToShow(AdapterShowError error) {
        this.handle.logger.log(Level.INFO, () -> describeOnFailedToShow(this));
        FullScreenEventDetector detector = this.handle.eventDetector;
        if (detector != null) {
            detector.onEvent(FullscreenEvent.FAIL_SHOW);
        }
        ShowError showError;
        // ShowFailed keeps the adapter code and error name, Blocked becomes NoLongerAvailable, and
        // any other subtype goes to WhenErrors.noBranchMatched and the method stops without
        // notifying the handle.
        if (error instanceof AdapterShowError.ShowFailed) {
            AdapterShowError.ShowFailed failed = (AdapterShowError.ShowFailed) error;
            showError = new ShowError.ShowFailed(failed.getAdapterCode(), failed.getErrorName());
        } else {
            if (!(error instanceof AdapterShowError.Blocked)) {
                WhenErrors.noBranchMatched();
                return;
            }
            showError = ShowError.NoLongerAvailable.INSTANCE;
        }
        this.handle.notifyFailedToShow(this.adapterState, showError, true);
    }

    @Override
    public final void onClicked() {
        this.handle.logger.log(Level.INFO, () -> describeOnClicked(this));
        FullScreenEventDetector detector = this.handle.eventDetector;
        if (detector != null) {
            detector.onEvent(FullscreenEvent.CLICK);
        }
        AdImpressionTracker impressionTracker = this.handle.adNotifier;
        if (impressionTracker != null) {
            AdEventReporter reporter = impressionTracker.eventReporter;
            // The request comes from a fresh snapshot keyed by the notifier's adapter key, not
            // from adapterState; showLatency is still null here if onShowed never ran.
            WaterfallRequest request = impressionTracker.requestSource.snapshot().requestFor(impressionTracker.adapterKey);
            long loadTime = impressionTracker.loadTime;
            String impressionId = impressionTracker.impressionId;
            Long loadLatency = impressionTracker.loadLatency;
            Long showLatency = impressionTracker.showLatency;
            EventMetrics metrics = new EventMetrics(showLatency, loadTime, null, null, loadLatency, null, null, 108);
            AdEventType event = AdEventType.Click;
            // The click is sent twice through the same reporter: once via reportAsync with a
            // ClickReportTask carrying the request, metrics and impression id, and once via
            // report.
            reporter.reportAsync(event, null, new ClickReportTask(reporter, request, metrics, impressionId, null));
            reporter.report(event, request, metrics);
        }
        Object listener = this.handle.showListener;
        if (listener != null) {
            ((ShowListener) listener).onClicked();
        }
    }

    @Override
    public final void onDismissed() {
        FullScreenEventDetector detector = this.handle.eventDetector;
        if (detector != null) {
            detector.onEvent(FullscreenEvent.DISMISS);
        }
        // The dismiss is not passed on directly; the gate gets the current request's dismiss
        // policy and the finishDismiss action. Unlike the other callbacks, nothing is logged here.
        this.handle.eventGate.handleDismiss(this.adapterState.currentRequest().dismissPolicy, () -> finishDismiss(this.handle, this));
    }

    @Override
    public final void onNetworkImpression(AdapterImpressionInfo params) {
        FullScreenEventDetector detector = this.handle.eventDetector;
        if (detector != null) {
            detector.onEvent(FullscreenEvent.IMPRESSION);
        }
        trackNetworkImpression(params);
    }

    /**
     * Both impression overloads feed the detector and share trackNetworkImpression; this one
     * passes no impression info.
     */
    @Override
    public final void onNetworkImpression() {
        FullScreenEventDetector detector = this.handle.eventDetector;
        if (detector != null) {
            detector.onEvent(FullscreenEvent.IMPRESSION);
        }
        trackNetworkImpression(null);
    }

    public final void trackNetworkImpression(AdapterImpressionInfo params) {
        this.handle.logger.log(Level.INFO, () -> describeOnNetworkImpression(this));

        // Mirrors the check in onShowed, so with an unchanged config only one of the two paths
        // tracks the impression.
        if (this.handle.showConfigFor(this.adapterState.currentRequest()).waitsForNetworkImpression) {
            trackImpression(this.adapterState.currentRequest(), params);
        }
    }

    public final void trackImpression(WaterfallRequest placement, AdapterImpressionInfo impressionInfo) {
        String bannerImpressionId;
        AdapterImpressionInfo params = impressionInfo;

        AdEventGate waterfallState = this.handle.eventGate;
        AdEventType event = AdEventType.Impression;

        boolean ready;
        // add runs first, so Impression is recorded even when no action is pending; it returns
        // false on a repeat, so a second impression never releases the gate. Release also needs
        // either no required events or all of them received: required {Impression, Click} with
        // only Impression received keeps ready false.
        if (waterfallState.receivedEvents.add(event) && waterfallState.pendingAction != null) {
            ready = waterfallState.requiredEvents.isEmpty() || waterfallState.receivedEvents.containsAll(waterfallState.requiredEvents);
        } else {
            ready = false;
        }

        boolean shouldRelease = ready;
        if (shouldRelease) {
            waterfallState.release();
        }

        // The ad notifier supplies the id for these params; without one a fresh id is generated
        // and a warning logged.
        AdImpressionTracker impressionTracker = this.handle.adNotifier;
        if (impressionTracker != null) {
            bannerImpressionId = impressionTracker.impressionIdFor(params);
        } else {
            bannerImpressionId = this.createImpressionId(placement);
        }

        String impressionId = bannerImpressionId;
        // The result is checked for null below; the revenue precision text comes from the
        // request's pricing for these params.
        ImpressionData impression = ImpressionData.Companion.from(impressionId,
                LoadResultMapper.describeRevenuePrecision(placement.pricingFor(params)),
                placement.placementId, this.handle.adSpace, placement.loadDuration);
        // Warnings run before the null check, so a null impression is still reported.
        this.warnIfMissingState(impression, placement);
        if (impression != null) {
            // The global notifier receives the impression before the handle's own listener, and
            // only when its listener is set.
            if (GlobalImpressionNotifier.listener != null) {
                GlobalImpressionNotifier.dispatch(impression);
            }
            this.forwardImpression(impression);
        }
    }

    /**
     * Each missing piece logs its own warning, and none of them stops the caller.
     */
    public final void warnIfMissingState(ImpressionData impressionData, WaterfallRequest placement) {
        if (this.handle.adNotifier == null) {
            XMediatorLogger.INSTANCE.warning_brL6HTI(this.handle.logCategory,
                    () -> describeMissingAdNotifier(this.handle, placement));
        }

        if (impressionData == null) {
            XMediatorLogger.INSTANCE.warning_brL6HTI(this.handle.logCategory,
                    () -> describeMissingImpressionData(this.handle, placement));
        }

        if (this.handle.showListener == null) {
            XMediatorLogger.INSTANCE.warning_brL6HTI(this.handle.logCategory,
                    () -> describeMissingShowListener(this.handle, placement));
        }
    }

    /**
     * Fallback id for impressions tracked without an ad notifier; the WARN log pairs the id with
     * the request description.
     */
    public final String createImpressionId(WaterfallRequest placement) {
        String impressionId = AdapterLoader.generateId();
        this.handle.logger.log(Level.WARN, () -> describeImpressionWithoutNotifier(placement, impressionId));

        return impressionId;
    }

    /**
     * The show listener is looked up when the dispatched action runs, not when it is queued here.
     */
    public final void forwardImpression(ImpressionData impressionData) {
        this.handle.impressionDispatcher.dispatch(() -> notifyImpression(this.handle, impressionData));
    }
}
