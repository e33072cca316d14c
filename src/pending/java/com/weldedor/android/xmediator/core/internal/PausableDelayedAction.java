/*
 * Named delayed action that can be paused and resumed, logging at debug level under the banner
 * category. schedule stores the delay and action and, while enabled, starts a
 * PausableActionCoroutine in a scope from the stored context, after passing any previous job
 * e(null). pause turns enabled off and passes the current job e(null) but keeps action and
 * delayMillis. resume turns enabled back on and, if no job is active, calls schedule again with
 * the stored action and whatever delayMillis holds. stop forgets the action and resets the delay.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import unnamed.PauseLogMessage;
import unnamed.ResumeLogMessage;
import unnamed.StopLogMessage;
import unnamed.ch0;
import unnamed.ua1;
import unnamed.xt3;

public final class PausableDelayedAction {
    public final String name;
    public final String tag;
    public final CoroutineContext coroutineContext;
    public final AtomicLong delayMillis;
    public boolean enabled;
    public Function0 action;
    public xt3 job;

    public PausableDelayedAction(CoroutineContext coroutineContext, String str, String str2) {
        coroutineContext.getClass();
        // Only the tag is null-checked here; name is stored as given and used by the message
        // builders.
        str2.getClass();
        this.coroutineContext = coroutineContext;
        this.name = str;
        this.tag = str2;
        this.delayMillis = new AtomicLong(0L);
        this.enabled = true;
    }

    public final void schedule(long delayMillis, Function0 action) {
        action.getClass();
        xt3 currentJob = this.job;
        if (currentJob != null) {
            currentJob.e(null);
        }
        this.delayMillis.set(delayMillis);
        this.action = action;
        if (enabled) {
            // The message is built lazily; e.g. name "refresh" and 500 give "Scheduling refresh in
            // 500 ms".
            log(() -> scheduledMessage(this, delayMillis));
            this.job = ch0.f(ua1.a(this.coroutineContext), null, null, new PausableActionCoroutine(this, action, null), 3);
        }
    }

    public final void pause() {
        log(new PauseLogMessage(this, 7));
        this.enabled = false;
        xt3 currentJob = this.job;
        if (currentJob != null) {
            currentJob.e(null);
        }
    }

    public final void resume() {
        log(new ResumeLogMessage(this, 3));
        this.enabled = true;
        xt3 currentJob = this.job;
        // A null or inactive job means nothing is running, so the stored action is scheduled
        // again; an active job is left running, which keeps a second job from starting.
        if (currentJob == null || !currentJob.isActive()) {
            Function0 function0 = this.action;
            if (function0 != null) {
                // After stop, action is null, so resume only sets enabled back to true.
                schedule(this.delayMillis.get(), function0);
            }
        }
    }

    public final void stop() {
        this.action = null;
        this.delayMillis.set(0L);
        xt3 currentJob = this.job;
        // The stop message is logged only when a job is active; action and delayMillis are cleared
        // in every case.
        if (currentJob != null && currentJob.isActive()) {
            log(new StopLogMessage(this, 7));
            xt3 activeJob = this.job;
            if (activeJob != null) {
                activeJob.e(null);
            }
        }
    }

    public final void log(Function0 function0) {
        XMediatorLogger.INSTANCE.debug_brL6HTI(Category.Companion.getBanner_07kVy60$com_weldedor_android_xmediator_core(), new SwitchingAction(1, this, function0));
    }

    public static final String scheduledMessage(PausableDelayedAction delayed, long delayMillis) {
        return "Scheduling " + delayed.name + " in " + delayMillis + " ms";
    }

    public static final String stoppedMessage(PausableDelayedAction delayed) {
        return delayed.name.concat(" has been stopped");
    }

    public static final String pausedMessage(PausableDelayedAction delayed) {
        return delayed.name.concat(" is now paused");
    }

    public static final String resumedMessage(PausableDelayedAction delayed) {
        return delayed.name.concat(" is now resumed");
    }

    /**
     * Prefixes the supplied text with the tag in parentheses, e.g. tag "Banner" and "refresh is
     * now paused" give "(Banner) refresh is now paused".
     */
    public static final String formatLogMessage(PausableDelayedAction delayed, Function0 action) {
        return "(" + delayed.tag + ") " + ((String) action.invoke());
    }
}
