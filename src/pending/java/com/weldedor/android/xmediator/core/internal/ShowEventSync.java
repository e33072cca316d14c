/*
 * Holds back close-style actions until a show event arrives, or until a timeout coroutine runs
 * them anyway. awaitShowed does one of three things: it runs the action at once if the show was
 * already seen, queues it if not, or ignores it after dispose. onShowed sets the shared
 * showReceived flag once and flushes the queue, while dispose stops the timeout and drops queued
 * actions. Changes to the flags, the queue and timeoutJob all happen under lock. The actions and
 * their log lines run after the lock is released, so slow actions don't block other threads that
 * reach this object.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import unnamed.ch0;
import unnamed.g5;
import unnamed.l82;
import unnamed.p52;
import unnamed.qqe;
import unnamed.ta1;
import unnamed.ua1;
import unnamed.xt3;

public final class ShowEventSync {
    /**
     * Two seconds, built from p52.SECONDS; the constructor always copies this value into timeout.
     */
    public static final long DEFAULT_TIMEOUT;
    /**
     * Set by the first onShowed and never reset, so every later awaitShowed runs its action
     * immediately.
     */
    public boolean showReceived;
    public boolean disposed;
    /**
     * Non-null only while actions are waiting, so at most one timeout coroutine exists per waiting
     * period.
     */
    public xt3 timeoutJob;
    /**
     * Volatile because formatLog reads it outside the lock.
     */
    public volatile String network;
    public final AdType adType;
    public final DispatcherProvider dispatchers;
    public final long timeout;
    public final String logCategory;
    public final ta1 scope;
    public final Object lock;
    /**
     * Queued actions, guarded by lock; onShowed empties it after taking them, and dispose empties
     * it without running them.
     */
    public final ArrayList pendingActions;

    static {
        kotlin.time.b.a companion = kotlin.time.b.c_3;
        DEFAULT_TIMEOUT = kotlin.time.c.g(2, p52.SECONDS);
    }

    public ShowEventSync(AdType adType, DispatcherProvider dispatchers) {
        long timeout = ShowEventSync.DEFAULT_TIMEOUT;
        this.adType = adType;
        this.dispatchers = dispatchers;
        this.timeout = timeout;
        logCategory = Category.constructor_impl("SHOW-EVENT-SYNC");
        // The scope belongs to this instance and is passed to ua1.c in dispose.
        scope = ua1.a(((CoroutineContext) dispatchers.context.getValue()).plus(qqe.b()));
        lock = new Object();
        pendingActions = new ArrayList<>();
    }

    public static final String immediateCompletionMessage(ShowEventSync sync) {
        return sync.formatLog("complete sync immediately - show already received");
    }

    public static final String duplicateShowMessage(ShowEventSync sync) {
        return sync.formatLog("show already received, ignoring duplicate");
    }

    public static final String notifyShowMessage(ShowEventSync sync) {
        return sync.formatLog("notify show");
    }

    public final void awaitShowed(Function0 closeAction) {
        boolean shouldExecuteNow;
        // The decision is made under lock, but the action runs after the block, so an action that
        // blocks for a long time does not hold up other callers.
        synchronized (lock) {
            if (disposed) {
                XMediatorLogger.INSTANCE.warning_brL6HTI(logCategory, () -> awaitAfterDisposeMessage(this));
                return;
            }
            if (showReceived) {
                shouldExecuteNow = true;
            } else {
                XMediatorLogger.INSTANCE.warning_brL6HTI(logCategory, () -> awaitRegisteredMessage(this));
                pendingActions.add(closeAction);
                // Only the first queued action starts ShowTimeoutCoroutine. For example, three
                // awaitShowed calls before a show share one two-second window.
                if (timeoutJob == null) {
                    timeoutJob = ch0.f(scope, null, null, new ShowTimeoutCoroutine(this, null), 3);
                }
                shouldExecuteNow = false;
            }
        }

        if (shouldExecuteNow) {
            XMediatorLogger.INSTANCE.info_brL6HTI(logCategory, () -> immediateCompletionMessage(this));
            closeAction.invoke();
        }
    }

    public final void onShowed() {
        List actions;
        synchronized (lock) {
            // Duplicates return early without touching the queue or the timeout. disposed is not
            // checked here, but the queue is empty after dispose, so a late show runs nothing.
            if (showReceived) {
                XMediatorLogger.INSTANCE.debug_brL6HTI(logCategory, () -> duplicateShowMessage(this));
                return;
            }

            XMediatorLogger.INSTANCE.info_brL6HTI(logCategory, () -> notifyShowMessage(this));
            showReceived = true;

            xt3 timeoutJob = this.timeoutJob;
            if (timeoutJob != null) {
                // The pending timeout is stopped and forgotten while still under lock, so no wait
                // outlives a known show.
                timeoutJob.e(null);
            }
            this.timeoutJob = null;
            if (pendingActions.isEmpty()) {
                actions = l82.b;
            } else {
                // actions is taken before the clear and runs after the lock is released. An action
                // queued later sees showReceived and runs on its own.
                actions = CollectionsKt.f0(pendingActions);
                pendingActions.clear();
            }
        }
        fireActionsOrLog(actions, FlushReason.Showed);
    }

    public static final String awaitRegisteredMessage(ShowEventSync sync) {
        return sync.formatLog("awaitShowed registered, waiting for show");
    }

    public static final String timeoutCompletionMessage(ShowEventSync sync, List actions) {
        return sync.formatLog("complete sync by timeout (" + kotlin.time.b.m(sync.timeout) + " without show) - firing "
                + actions.size() + " pending action(s)");
    }

    public static final String awaitAfterDisposeMessage(ShowEventSync sync) {
        return sync.formatLog("awaitShowed called after dispose, ignoring");
    }

    public final void dispose() {
        synchronized (lock) {
            if (disposed) {
                return;
            }
            disposed = true;

            xt3 timeoutJob = this.timeoutJob;
            if (timeoutJob != null) {
                timeoutJob.e(null);
            }
            this.timeoutJob = null;

            pendingActions.clear();
        }
        ua1.c(scope, null);
    }

    public final void fireActionsOrLog(List actions, FlushReason reason) {
        if (!actions.isEmpty()) {
            // First constant is a show, the second a timeout
            int ordinal = reason.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    // Any other ordinal goes to g5.g() and runs no action.
                    g5.g();
                    return;
                }
                XMediatorLogger.INSTANCE.warning_brL6HTI(logCategory, () -> timeoutCompletionMessage(this, actions));
            } else {
                XMediatorLogger.INSTANCE.info_brL6HTI(logCategory, () -> showCompletionMessage(this, actions));
            }

            // Actions run in the order they were queued; an exception from one stops the rest of
            // the list.
            Iterator iterator = actions.iterator();
            while (iterator.hasNext()) {
                Function0 action = (Function0) iterator.next();
                action.invoke();
            }
        }
    }

    public static final String showCompletionMessage(ShowEventSync sync, List actions) {
        return sync.formatLog("complete sync after show arrived - firing " + actions.size() + " pending action(s)");
    }

    public final String formatLog(String message) {
        // Produces "<adType value> - <message>. " followed by either the literal "Network: -" or
        // the bare network value. For example, value V with message "notify show" and no network
        // gives "V - notify show. Network: -".
        StringBuilder builder = new StringBuilder().append(adType.getValue()).append(" - ").append(message).append(". ");
        String network = this.network;
        return builder.append(network == null ? "Network: -" : network).toString();
    }
}
