/*
 * Tracks the app session. The constructor creates a SessionState with a generated id and a start
 * time taken from the config clock. startNewSession replaces that state and notifies registered
 * listeners, and snapshots report the elapsed time with and without background time. The
 * constructor also starts collecting activity lifecycle events on a scope that uses the main
 * dispatcher, and passes each event to a LifecycleEventAction that holds this tracker. The
 * inactivity timeout starts at 1800 seconds.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.coroutines.CoroutineContext;

import unnamed.AdapterLoader;
import unnamed.bp2;
import unnamed.g91;
import unnamed.gp2;
import unnamed.p52;
import unnamed.qqe;
import unnamed.sq2;
import unnamed.ua1;

public final class SessionTracker2 implements SessionTracker {
    public final SessionConfig config;
    public final TimeSource systemClock;
    public SessionState session;
    public final TimeSource elapsedClock;
    public kotlin.time.b lastDuration;
    public long inactivityTimeout;
    /**
     * Insertion-ordered, so listeners are notified in the order they were added; adding the same
     * listener twice has no effect.
     */
    public final LinkedHashSet listeners;

    public SessionTracker2(SessionConfig config, CoroutineDispatchers dispatchers) {
        SystemTimeSource systemTimeSource = new SystemTimeSource();
        ElapsedTimeSource elapsedTimeSource = new ElapsedTimeSource();
        ActivityLifecycleObserver lifecycleObserver = new ActivityLifecycleObserver();
        this.config = config;
        this.systemClock = systemTimeSource;
        this.elapsedClock = elapsedTimeSource;
        this.listeners = new LinkedHashSet();
        // 1800 seconds, which is 30 minutes, stored as a kotlin.time duration value.
        this.inactivityTimeout = kotlin.time.c.h(1800L, p52.SECONDS);
        // Scope built from qqe.b() plus the main dispatcher, so lifecycle events are collected on
        // the main dispatcher.
        g91 scope = ua1.a(CoroutineContext.Element.a.d(qqe.b(), (CoroutineContext) dispatchers.mainDispatcher.getValue()));
        this.session = new SessionState(AdapterLoader.generateId(), config.clock.now());
        bp2 events = lifecycleObserver.events;
        LifecycleEventAction action = new LifecycleEventAction(this, null);
        gp2.u(new sq2(events, action), scope);
    }

    public final void startNewSession(long timeInBackground) {
        SessionConfig sessionConfig = this.config;
        // Replaces the whole SessionState, so the id and the start time both change before any
        // listener is called.
        this.session = new SessionState(AdapterLoader.generateId(), sessionConfig.clock.now());
        XMediatorLogger.INSTANCE.info_brL6HTI(SessionLogging.CATEGORY, () -> describeNewSession(this, timeInBackground));
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((SessionListener) it.next()).onNewSession();
        }
    }

    @Override
    public final SessionSnapshot getSessionSnapshot() {
        SessionState state = this.session;
        String id = state.id;
        long startTime = state.startTime;
        long backgroundTime = state.backgroundTime;
        // Example: start 1000, now 61000 and background 20000 give elapsed 60000, and 40000 is
        // reported as time not in the background.
        long elapsed = this.elapsedClock.now() - startTime;
        return new SessionSnapshot(id, startTime, elapsed - backgroundTime, elapsed);
    }

    public static final String describeNewSession(SessionTracker2 tracker, long timeInBackground) {
        return "New session " + tracker.session.id + " after spending " + kotlin.time.b.m(timeInBackground)
                + " in background. Inactive time is " + kotlin.time.b.m(tracker.inactivityTimeout) + " ";
    }
}
