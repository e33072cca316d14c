/*
 * Receives purchase, ad-opportunity and app events and starts a separate coroutine for each on the
 * shared scope, so the caller returns at once instead of waiting for the forwarding. Each
 * coroutine is given this dispatcher and its event, and the three handler fields are what they
 * forward to. Every launch carries the same WarningExceptionHandler in its context.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent;
import com.drabenex.xmediator.core.api.entities.AppEvent;
import com.drabenex.xmediator.core.api.entities.PurchaseEvent;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Forwards each event by launching a coroutine on the given scope.
 */
public final class EventDispatcher implements EventTracker {
    public final CoroutineScope scope;
    public final PurchaseEventHandler eventSource;
    public final AdOpportunityEventHandler revenueSink;
    public final AppEventHandler adSink;
    public final WarningExceptionHandler exceptionHandler;


    public EventDispatcher(CoroutineScope scope, PurchaseEventHandler eventSource, AdOpportunityEventHandler revenueSink, AppEventHandler adSink) {

        // Created once, under CoroutineExceptionHandler.Key, and reused by every launch.
        this.exceptionHandler = new WarningExceptionHandler(CoroutineExceptionHandler.Key);
        this.scope = scope;
        this.eventSource = eventSource;
        this.revenueSink = revenueSink;
        this.adSink = adSink;
    }

    @Override
    public final void trackPurchase(final PurchaseEvent event) {
        // Each event gets its own launch and the code imposes no order between them, so forwarding
        // of two events may overlap.
        BuildersKt.launch(this.scope, this.exceptionHandler, CoroutineStart.DEFAULT, (scope, continuation) -> new PurchaseEventForwardCoroutine(this, event).track(continuation));
    }

    @Override
    public final void trackAdOpportunity(final AdOpportunityEvent event) {
        BuildersKt.launch(this.scope, this.exceptionHandler, CoroutineStart.DEFAULT, (scope, continuation) -> new AdOpportunityEventForwardCoroutine(this, event).send(continuation));
    }

    @Override
    public final void trackAppEvent(final AppEvent event) {
        BuildersKt.launch(this.scope, this.exceptionHandler, CoroutineStart.DEFAULT, (scope, continuation) -> new AppEventForwardCoroutine(this, event).run(continuation));
    }
}
