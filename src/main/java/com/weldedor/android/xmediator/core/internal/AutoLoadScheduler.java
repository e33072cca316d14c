/*
 * Runs a single pending auto-load action with a delay, and pauses it whenever the app is in the
 * background or offline. The constructor starts two flow collectors in the scope: one on the app's
 * foreground flow and one on the connectivity gate's flow. Those collectors update the state flags.
 * updateSchedule then either launches the pending action as a ScheduledRun job or cancels the job
 * while a flag is false. cancel drops the pending action altogether, so a later updateSchedule has
 * nothing to resume.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;
import com.weldedor.android.xmediator.core.fullscreen.LogCategoriesKt;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;

public final class AutoLoadScheduler {
    /**
     * Time left before the action runs. It is atomic because the scheduled coroutine and the
     * callers may touch it from different threads. It is shown in the pause and resume logs.
     */
    public final AtomicLong remainingMillis;
    public final long delayMillis;
    public final CoroutineScope scope;
    public final String name;
    public final String tag;
    /**
     * Always true here, so only the foreground and connected flags can pause the schedule.
     */
    public final boolean resumed;
    public boolean foreground;
    public boolean connected;
    /**
     * The action waiting to run. It survives a pause, so it can be rescheduled, and it is cleared
     * only by cancel.
     */
    public Function0 pendingAction;
    public Job scheduledJob;

    /**
     * Bit 0 of defaults replaces the given scope with a new one on the main dispatcher under a
     * supervisor job. A failing child then does not cancel the collectors.
     */
    public AutoLoadScheduler(CoroutineScope scope, String name, String tag, ConnectivityGate connectivityGate, int defaults) {
        // bit 0 of defaults: use a supervised main-thread scope
        if ((defaults & 1) != 0) {
            scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        }
        this.scope = scope;
        this.delayMillis = 200L;
        this.name = name;
        this.tag = tag;
        this.foreground = true;
        // Starts from the gate's current state, so a scheduler created offline waits until
        // connectivity returns.
        this.connected = connectivityGate.isConnected();
        this.remainingMillis = new AtomicLong(0L);
        this.resumed = true;
        FlowKt.launchIn(FlowKt.onEach(new ForegroundMonitor().getForegroundFlow(), new StateChangeLambda(this, null)), scope);
        FlowKt.launchIn(FlowKt.onEach(connectivityGate.connectivityFlow(), new ConnectivityChangeCollector(this, null)), scope);
    }

    public static final String pausedMessage(AutoLoadScheduler autoLoadScheduler) {
        return autoLoadScheduler.name + " paused by state. resumed=" + autoLoadScheduler.resumed + ", foreground=" + autoLoadScheduler.foreground + ", connected=" + autoLoadScheduler.connected + ", remaining=" + autoLoadScheduler.remainingMillis.get() + " ms";
    }

    public static final String resumingMessage(AutoLoadScheduler autoLoadScheduler) {
        return autoLoadScheduler.name + " resuming schedule. resumed=" + autoLoadScheduler.resumed + ", foreground=" + autoLoadScheduler.foreground + ", connected=" + autoLoadScheduler.connected + ", remaining=" + autoLoadScheduler.remainingMillis.get() + " ms";
    }

    /**
     * Clears the action and the remaining time before cancelling the job. A cancelled run then
     * cannot be resumed by updateSchedule.
     */
    public final void cancel() {
        this.pendingAction = null;
        this.remainingMillis.set(0L);
        Job job = this.scheduledJob;
        if (job != null && job.isActive()) {
            log(() -> cancel$lambda$0(this));
            Job currentJob = this.scheduledJob;
            if (currentJob != null) {
                currentJob.cancel((java.util.concurrent.CancellationException) null);
            }
        }
    }

    /**
     * Schedules only when all three flags are true, no job is active and an action is waiting. An
     * active job is left alone to avoid running the action twice.
     */
    public final void updateSchedule() {
        if (this.resumed && this.foreground && this.connected) {
            Job job = this.scheduledJob;
            if (job == null || !job.isActive()) {
                if (this.pendingAction != null) {
                    log(() -> resumingMessage(this));
                }
                Function0 action = this.pendingAction;
                if (action != null) {
                    schedule(action);
                    return;
                }
            }
        } else {
            // Pausing cancels the job but keeps the pending action and the remaining time, so the
            // next updateSchedule with all flags true starts it again.
            if (this.pendingAction != null) {
                log(() -> pausedMessage(this));
            }
            Job job = this.scheduledJob;
            if (job != null) {
                job.cancel((java.util.concurrent.CancellationException) null);
            }
        }
    }

    public static final String cancel$lambda$0(AutoLoadScheduler autoLoadScheduler) {
        return StringBuilderHelper.appendWithSeparator(new StringBuilder(), autoLoadScheduler.name, " has been stopped");
    }

    /**
     * Every message is prefixed with the tag in parentheses and logged under the auto-loading
     * category. The message itself is built only if debug logging asks for it.
     */
    public final void log(Function0 function0) {
        XMediatorLogger.INSTANCE.debug(LogCategoriesKt.getAutoloadingAd(Category.Companion), () -> formatLog(this, function0));
    }

    public static final String formatLog(AutoLoadScheduler autoLoadScheduler, Function0 function0) {
        return "(" + autoLoadScheduler.tag + ") " + ((String) function0.invoke());
    }

    public static final String updateSchedule$lambda$5(AutoLoadScheduler autoLoadScheduler) {
        return "Scheduling " + autoLoadScheduler.name + " in " + autoLoadScheduler.remainingMillis.get() + " ms";
    }

    public final void schedule(Function0 function0) {
        log(() -> updateSchedule$lambda$5(this));
        // The new job replaces the stored reference. The previous job is not cancelled here;
        // callers reach this point only through updateSchedule, which checks that no job is
        // active.
        this.scheduledJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ScheduledRun(this, function0).run(continuation));
    }
}
