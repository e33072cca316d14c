/*
 * Turns a banner's show state into a single impression result for a callback the caller supplies.
 * start stores the callback and collects the listener's being-shown flow through a ClientSession,
 * whose job runs in the given scope. stop reports IMPRESSION only when the session is marked
 * active, while finish always reports MISSING_IMPRESSION. Both then tear down the collection job
 * and drop the callback, so later stop or finish calls cannot invoke it again.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.CoroutineScope;
import unnamed.FlowKt;
import unnamed.Job;
import unnamed.MessageLambda;
import unnamed.NoticeLambda;
import unnamed.OnEachFlow;
import unnamed.StateFlow;
import unnamed.TextLambda;

public final class BannerImpressionTracker implements ImpressionTracker {
    public final TrackerState state;
    public Function1 callback;
    public final ClientSession tracker;
    /**
     * Identifier shown in parentheses at the start of every log line from this tracker.
     */
    public final String value;

    public BannerImpressionTracker(CoroutineScope coroutineScope, BannerListener bannerListener, String value) {
        coroutineScope.getClass();
        bannerListener.getClass();
        value.getClass();
        this.value = value;
        // The session gets this tracker as its owner, plus the scope it runs in and the listener
        // it collects from.
        this.tracker = new ClientSession(this, coroutineScope, bannerListener);
        this.state = TrackerState.Created;
    }

    public static final String missingImpressionMessage() {
        return "record missing impression error";
    }

    public static final String networkImpressionMessage() {
        return "record network impression ";
    }

    public static final String startTrackingMessage() {
        return "start tracking ";
    }

    public static final String formatLog(BannerImpressionTracker bannerImpressionTracker, Function0 function0) {
        // Example: value "b1" and the message "start tracking " give "(b1)
        // BannerNetworkBasedImpressionTracker: start tracking ".
        return "(" + bannerImpressionTracker.value + ") BannerNetworkBasedImpressionTracker: " + (String) function0.invoke();
    }

    @Override
    public final void finish() {
        log(new TextLambda(6));
        Function1 function1 = this.callback;
        if (function1 != null) {
            function1.invoke(TrackerError.MISSING_IMPRESSION);
        }
        ClientSession clientSession = this.tracker;
        Job job = clientSession.job;
        if (job != null) {
            job.e(null);
        }
        // Clearing the job and the callback means a repeated finish or stop only logs.
        clientSession.job = null;
        this.callback = null;
        state.getClass();
        TrackerState trackerState = TrackerState.Created;
    }

    @Override
    public final boolean isActive() {
        return this.state != TrackerState.Finished;
    }

    @Override
    public final void start(Function1 function1) {
        function1.getClass();
        log(new MessageLambda(7));
        this.callback = function1;
        ClientSession clientSession = this.tracker;
        // The listener must be a BannerShowListener; any other type throws ClassCastException
        // here.
        StateFlow<BannerShowState> beingShownFlow = ((BannerShowListener) clientSession.listener).getBeingShownFlow();
        BeingShownCollector collector = new BeingShownCollector(clientSession, clientSession.owner, null);
        // The returned job is kept so that stop or finish can end the collection.
        clientSession.job = FlowKt.launchIn(new OnEachFlow(beingShownFlow, collector), clientSession.scope);
    }

    @Override
    public final void stop() {
        // The session's active flag decides whether an impression is reported; stop never reports
        // a missing impression.
        if (this.tracker.active) {
            log(new NoticeLambda(8));
            Function1 function1 = this.callback;
            if (function1 != null) {
                function1.invoke(TrackerResult.IMPRESSION);
            }
        }
        ClientSession clientSession = this.tracker;
        Job job = clientSession.job;
        if (job != null) {
            job.e(null);
        }
        clientSession.job = null;
        this.callback = null;
        state.getClass();
        TrackerState trackerState = TrackerState.Created;
    }

    /**
     * The supplier is passed to TrackerLogLambda along with this tracker, which formats the line
     * under the banner category.
     */
    public final void log(Function0 function0) {
        XMediatorLogger.INSTANCE.debug_brL6HTI(Category.Companion.getBanner_07kVy60$com_weldedor_android_xmediator_core(),
                new TrackerLogLambda(1, this, function0));
    }
}
