/*
 * Keeps a snapshot up to date in the background. start registers an IndexedCallback as the
 * TickScheduler's onTick, then launches an InitialSnapshotTask in the scope on the default
 * dispatcher. launchUpdate launches a SnapshotRefreshTask the same way. stop clears the callback
 * and cancels and drops the scheduler's current job, so a later start begins again from a clean
 * state.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import unnamed.IndexedCallback;
import unnamed.ch0;
import unnamed.p52;
import unnamed.ta1;
import unnamed.xt3;

public final class SnapshotUpdater {
    public final SnapshotSource source;
    public final TickScheduler cache;
    public long interval;
    public final ta1 scope;
    public final SnapshotStore store;
    public xt3 snapshotJob;
    public final CoroutineDispatchers settings;

    public SnapshotUpdater(SnapshotSource source, ta1 scope, SnapshotStore store, TickScheduler cache, CoroutineDispatchers settings) {
        this.source = source;
        this.scope = scope;
        this.store = store;
        this.cache = cache;
        this.settings = settings;
        kotlin.time.b.a durationCompanion = kotlin.time.b.c_3;
        // interval starts at 10 seconds and is mutable, stored as a kotlin.time duration value.
        this.interval = kotlin.time.c.g(10, p52.SECONDS);
    }

    public static final String startingMessage() {
        return "Starting snapshot updater";
    }

    public static final String stoppingMessage() {
        return "Stopping snapshot updater";
    }

    public static final Unit launchUpdate(SnapshotUpdater snapshotUpdater, long duration) {
        ch0.f(snapshotUpdater.scope, (CoroutineContext) snapshotUpdater.settings.defaultDispatcher.getValue(), null, new SnapshotRefreshTask(snapshotUpdater, null), 2);
        return Unit.INSTANCE;
    }

    public final void start() {
        XMediatorLogger logger = XMediatorLogger.INSTANCE;
        logger.debug_brL6HTI(LogCategories.snapshot, () -> startingMessage());
        // onTick is set before the first task is launched, so the callback is already in place
        // while the initial snapshot runs.
        this.cache.onTick = new IndexedCallback(this, 2);
        ch0.f(this.scope, (CoroutineContext) this.settings.defaultDispatcher.getValue(), null, new InitialSnapshotTask(this, null), 2);
    }

    public final void stop() {
        XMediatorLogger logger = XMediatorLogger.INSTANCE;
        logger.debug_brL6HTI(LogCategories.snapshot, () -> stoppingMessage());
        TickScheduler scheduler = this.cache;
        // Clearing onTick, cancelling the job and then nulling it leaves the scheduler with
        // neither a callback nor a job.
        scheduler.onTick = null;
        xt3 job = scheduler.job;
        if (job != null) {
            // Only the scheduler's job is cancelled; tasks already launched in scope by start or
            // launchUpdate keep running.
            job.e(null);
        }
        scheduler.job = null;
    }
}
