package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent;
import com.drabenex.xmediator.core.api.entities.AppEvent;
import com.drabenex.xmediator.core.api.entities.PurchaseEvent;

import kotlin.jvm.functions.Function0;

import unnamed.IndexedCallback;
import unnamed.IndexedFactory;
import unnamed.LazyFactory;
import unnamed.LazyValue;

/**
 * Routes every event to one of two lazily created trackers; the selector decides on each call
 * whether the tracker from the fallback provider or the primary one receives it.
 */
public final class EventRouter implements EventTracker {

    public final Function0 selector;
    public final Function0 fallbackProvider;
    public final LazyValue primary;
    public final LazyValue secondary;

    /**
     * Both functions must be non-null: getClass() throws NullPointerException here rather than on
     * the first routed event.
     */
    public EventRouter(final Function0 selector, final Function0 fallbackProvider) {
        selector.getClass();
        fallbackProvider.getClass();
        this.selector = selector;
        this.fallbackProvider = fallbackProvider;
        // Neither tracker is built in the constructor; each one is created on its first getValue()
        // call and reused after that.
        this.primary = LazyFactory.lazyUnsafe(new IndexedFactory(17));
        secondary = LazyFactory.lazyUnsafe(new IndexedCallback(this, 7));
    }

    /**
     * Invokes the fallback provider each time it is called. The result must be an EventTracker or
     * the cast throws ClassCastException.
     */
    public static final EventTracker resolveSecondary(final EventRouter router) {
        return (EventTracker) router.fallbackProvider.invoke();
    }

    public static final UninitializedEventTracker createBuffer() {
        return new UninitializedEventTracker();
    }

    /**
     * The selector is invoked again for every event, so consecutive events can reach different
     * trackers. True picks the secondary tracker and false the primary.
     */
    @Override
    public void routeAdOpportunityEvent(final AdOpportunityEvent adOpportunityEvent) {
        (((Boolean) selector.invoke()).booleanValue() ? (EventTracker) secondary.getValue() : (EventTracker) primary.getValue()).routeAdOpportunityEvent(adOpportunityEvent);
    }

    @Override
    public void routeAppEvent(final AppEvent appEvent) {
        (((Boolean) selector.invoke()).booleanValue() ? (EventTracker) secondary.getValue() : (EventTracker) primary.getValue()).routeAppEvent(appEvent);
    }

    @Override
    public void routePurchaseEvent(final PurchaseEvent purchaseEvent) {
        (((Boolean) selector.invoke()).booleanValue() ? (EventTracker) secondary.getValue() : (EventTracker) primary.getValue()).routePurchaseEvent(purchaseEvent);
    }
}
