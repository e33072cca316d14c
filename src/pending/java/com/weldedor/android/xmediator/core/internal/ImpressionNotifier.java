/*
 * Tracks whether one shown ad counts as an impression and tells the listeners when it does.
 * startImpression stores the listener and key and picks a tracker: the callback-driven
 * BannerImpressionTracker when the ad allows impression callbacks and the caller enables them,
 * otherwise a DelayedImpressionTracker built from an ImpressionConfig. The tracker's result comes
 * back through startImpression$lambda$0, which either emits ImpressionData to the global
 * dispatcher and the stored listener or logs the failure and may report a show failure.
 * recordAdapterImpression stores the network's impression info for emitImpression to use and prods
 * the current tracker.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.BannerKt;
import com.drabenex.xmediator.core.api.entities.ImpressionData;
import com.drabenex.xmediator.core.api.entities.ShowError;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.AdTypeLogger;
import com.drabenex.xmediator.core.utils.logging.Level;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.ImpressionErrorMessage;
import unnamed.ImpressionLogMessage;
import unnamed.ImpressionSuccessMessage;
import unnamed.MiscUtils;
import unnamed.RecordedImpressionMessage;
import unnamed.ta1;

public final class ImpressionNotifier {
    /**
     * One queue for the notifier's whole life, shared with every DelayedImpressionTracker it
     * builds.
     */
    public final ImpressionCallbackQueue callbackQueue;
    public boolean callbackEnabled;
    /**
     * Null until recordAdapterImpression runs; emitImpression passes whatever value it holds at
     * that moment.
     */
    public AdapterImpressionInfo impressionInfo;
    public String impressionKey;
    public ImpressionListener impressionListener;
    public final ImpressionConfigFactory impressionFactory;
    public final String tag;
    public final LoadedAdHolder adProvider;
    public final AdImpressionTracker errorReporter;
    public final AdTypeLogger logger;
    /**
     * Null before startImpression; each call replaces the previous tracker.
     */
    public ImpressionTracker impressionTracker;
    public final CoroutineDispatchers sessionProvider;
    public final ta1 scope;

    public ImpressionNotifier(CoroutineDispatchers coroutineDispatchers, ta1 scope, LoadedAdHolder loadedAdHolder, AdImpressionTracker adImpressionTracker, String tag, AdTypeLogger adTypeLogger, ImpressionConfigFactory impressionConfigFactory) {
        this.callbackQueue = new ImpressionCallbackQueue();
        this.sessionProvider = coroutineDispatchers;
        this.scope = scope;
        this.adProvider = loadedAdHolder;
        this.errorReporter = adImpressionTracker;
        this.tag = tag;
        this.logger = adTypeLogger;
        this.impressionFactory = impressionConfigFactory;
    }

    public static final String describeRecorded(ImpressionNotifier notifier) {
        return "Network recorded impression. " + notifier.adProvider.ad.describe();
    }

    public static final String describeSuccess(ImpressionNotifier notifier) {
        return "Impression result success. " + notifier.adProvider.ad.describe();
    }

    public final void handleImpressionError(ImpressionFailure failure) {
        // The message is built lazily, so nothing is formatted unless WARN is logged.
        logAt(Level.WARN, new ImpressionErrorMessage(1, this, failure));
    }

    public static final String handleImpressionError$describeError(ImpressionNotifier notifier, ImpressionFailure failure) {
        // With lid 42, code 3 and message "timeout", this reads "(lid:42) Impression result error:
        // <ad description> code=3, message=timeout".
        return "(lid:" + notifier.adProvider.ad.loadInfo.lid + ") Impression result error: " + notifier.adProvider.ad.describe() + " code=" + failure.code + ", message=" + failure.message;
    }

    public final void logAt(Level level, Function0 function0) {
        // The message function is wrapped so its text is only built if the level is logged.
        this.logger.log(level, new ImpressionLogMessage(3, this, function0));
    }

    public static final String logAt$describeLog(ImpressionNotifier notifier, Function0 function0) {
        // With tag "banner", message "x" becomes "(banner) ImpressionNotifier: x".
        return "(" + notifier.tag + ") ImpressionNotifier: " + ((String) function0.invoke());
    }

    public final void emitImpression() {
        // The show request goes to the tracker before onImpression, which supplies the data
        // ImpressionData is built from.
        this.errorReporter.onShowRequested(this.impressionKey);
        ImpressionData from = ImpressionData.Companion.from(this.errorReporter.onImpression(this.impressionInfo), LoadResultMapper.toLoadResult(this.adProvider.ad), this.adProvider.ad.placementId, this.impressionKey, this.adProvider.ad.adType);
        logAt(Level.INFO, new ImpressionSuccessMessage(this, 8));
        // When no ImpressionData can be built, neither listener hears of it, though success has
        // already been logged.
        if (from != null) {
            if (ImpressionDispatcher.listener != null) {
                // The global dispatcher is used only while a listener is registered there; the
                // per-ad listener below is notified on its own.
                ImpressionDispatcher.dispatch(from);
            }
            ImpressionListener impressionListener = this.impressionListener;
            if (impressionListener != null) {
                impressionListener.notifyImpression(from);
            }
        }
    }

    public final void recordAdapterImpression(AdapterImpressionInfo adapterImpressionInfo) {
        // Stored before the tracker is told, so an emit triggered from onAdapterImpression sees
        // this info.
        this.impressionInfo = adapterImpressionInfo;
        logAt(Level.INFO, new RecordedImpressionMessage(this, 4));
        ImpressionTracker tracker = this.impressionTracker;
        // Has no effect before startImpression has set a tracker.
        if (tracker != null) {
            tracker.onAdapterImpression();
        }
    }

    public final void startImpression(ImpressionTarget target, ImpressionListener listener, String str, boolean z) {
        // Throws NullPointerException for a null target or listener before any state changes.
        target.getClass();
        listener.getClass();
        this.impressionListener = listener;
        this.impressionKey = str;
        this.callbackEnabled = z;
        ImpressionTracker tracker;
        // Network callbacks drive the impression when enabled; otherwise a configured tracker does
        if (BannerKt.useImpressionCallback(this.adProvider.ad, this.impressionFactory) && this.callbackEnabled) {
            tracker = new BannerImpressionTracker(this.scope, target, this.tag);
        } else {
            AdInstance instance = this.adProvider.ad.instance();
            // With a loaded instance, the config uses its network, network ad id and instance
            // name; without one, only the ad type is used.
            ImpressionConfig config = instance != null
                    ? ImpressionConfigFactory.create(this.adProvider.ad.adType, instance.information.network, instance.networkAdId(), instance.information.instanceName)
                    : ImpressionConfigFactory.create(this.adProvider.ad.adType);
            tracker = new DelayedImpressionTracker(this.sessionProvider, this.scope, target, config, this.tag, this.callbackQueue);
        }
        this.impressionTracker = tracker;
        // Registers a result handler on the new tracker; results from a replaced tracker's handler
        // still reach this notifier.
        tracker.setOnResult(new com.moloco.sdk.internal.error.crash.q(this, 1));
    }

    public static final Unit startImpression$lambda$0(ImpressionNotifier notifier, ImpressionResult result) {
        result.getClass();
        if (result instanceof ImpressionSuccess) {
            notifier.emitImpression();
        } else {
            if (!(result instanceof ImpressionFailure)) {
                // Any result other than success or failure is treated as an invalid state.
                MiscUtils.throwInvalidState();
                return null;
            }
            ImpressionFailure failure = (ImpressionFailure) result;
            notifier.handleImpressionError(failure);
            // When this toggle is on, the failure is also reported as a show request followed by a
            // ShowFailed that carries the failure code.
            if (XMediatorToggles.INSTANCE.getBannerImpressionErrorEnabled$com_weldedor_android_xmediator_core()) {
                notifier.errorReporter.onShowRequested(notifier.impressionKey);
                notifier.errorReporter.onShowFailed(new ShowError.ShowFailed(Integer.valueOf(failure.code), null, 2, null));
            }
        }
        return Unit.INSTANCE;
    }
}
