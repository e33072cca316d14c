/*
 * Implements EventTracker by forwarding each ad-opportunity, app and purchase event to one of two
 * trackers, asking the selector anew on every call. When the selector returns true the event goes
 * to the tracker built by fallbackProvider, otherwise to an UninitializedEventTracker. Each
 * tracker is created on first use and reused afterwards.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent;
import com.drabenex.xmediator.core.api.entities.AppEvent;
import com.drabenex.xmediator.core.api.entities.PurchaseEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Routes every event to one of two lazily created trackers; the selector decides on each call
 * whether the tracker from the fallback provider or the primary one receives it.
 */
public final class EventRouter implements EventTracker {

    public final Function0 selector;
    public final Function0 fallbackProvider;
    public final Lazy primary;
    public final Lazy secondary;

    public EventRouter(final Function0 selector, final Function0 fallbackProvider) {
        selector.getClass();
        fallbackProvider.getClass();
        this.selector = selector;
        this.fallbackProvider = fallbackProvider;
        // LazyThreadSafetyMode.NONE takes no lock, so a first use from several threads at once can
        // create more than one instance.
        this.primary = LazyKt.lazy(LazyThreadSafetyMode.NONE, EventRouter::createBuffer);
        secondary = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> resolveSecondary(this));
    }

    /**
     * Runs only when secondary is first read, that is, the first time the selector returns true.
     */
    public static final EventTracker resolveSecondary(final EventRouter router) {
        return (EventTracker) router.fallbackProvider.invoke();
    }

    public static final UninitializedEventTracker createBuffer() {
        return new UninitializedEventTracker();
    }

    /**
     * The selector must return a non-null Boolean; unboxing a null throws before any tracker is
     * reached.
     */
    @Override
    public void trackAdOpportunity(final AdOpportunityEvent adOpportunityEvent) {
        (((Boolean) selector.invoke()).booleanValue() ? (EventTracker) secondary.getValue() : (EventTracker) primary.getValue()).trackAdOpportunity(adOpportunityEvent);
    }

    @Override
    public void trackAppEvent(final AppEvent appEvent) {
        (((Boolean) selector.invoke()).booleanValue() ? (EventTracker) secondary.getValue() : (EventTracker) primary.getValue()).trackAppEvent(appEvent);
    }

    @Override
    public void trackPurchase(final PurchaseEvent purchaseEvent) {
        (((Boolean) selector.invoke()).booleanValue() ? (EventTracker) secondary.getValue() : (EventTracker) primary.getValue()).trackPurchase(purchaseEvent);
    }
}
