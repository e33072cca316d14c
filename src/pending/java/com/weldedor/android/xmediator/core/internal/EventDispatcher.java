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

import kotlinx.coroutines.CoroutineExceptionHandler;

import unnamed.CoroutineBuilders;
import unnamed.CoroutineScope;

/**
 * Forwards each event by launching a coroutine on the given scope.
 */
public final class EventDispatcher implements EventListener {
    public final CoroutineScope scope;
    public final PurchaseEventHandler eventSource;
    public final AdOpportunityEventHandler revenueSink;
    public final AppEventHandler adSink;
    public final WarningExceptionHandler exceptionHandler;


    public EventDispatcher(CoroutineScope scope, EventSourceBase eventSource, AdOpportunityEventHandler revenueSink, AppEventHandler adSink) {

        // Created once, under CoroutineExceptionHandler.Key, and reused by every launch.
        this.exceptionHandler = new WarningExceptionHandler(CoroutineExceptionHandler.Key);
        this.scope = scope;
        this.eventSource = eventSource;
        this.revenueSink = revenueSink;
        this.adSink = adSink;
    }

    @Override
    public final void onPurchase(final PurchaseEvent event) {
        // Each event gets its own launch and the code imposes no order between them, so forwarding
        // of two events may overlap.
        CoroutineBuilders.launch(this.scope, this.exceptionHandler, null, new PurchaseEventForwardCoroutine(this, event, null), 2);
    }

    @Override
    public final void onAdOpportunity(final AdOpportunityEvent event) {
        CoroutineBuilders.launch(this.scope, this.exceptionHandler, null, new AdOpportunityEventForwardCoroutine(this, event, null), 2);
    }

    @Override
    public final void onAppEvent(final AppEvent event) {
        CoroutineBuilders.launch(this.scope, this.exceptionHandler, null, new AppEventForwardCoroutine(this, event, null), 2);
    }
}
