/*
 * Works out the delay before the next load retry and hands that delay, with the retry action, to a
 * AutoLoadScheduler. The first delay is the configured initial value. Later calls multiply it when
 * asked to or keep it the same, and the result is always capped at the configured maximum. Before
 * storing the new values, the scheduler's pending job, if any, is cancelled. The action is
 * scheduled at once only when the scheduler is resumed, in the foreground and connected.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;
import com.weldedor.android.xmediator.core.fullscreen.LogCategoriesKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

public final class RetryBackoff {
    public final RetryConfig retryConfig;
    public final AutoLoadScheduler scheduler;
    /**
     * Zero means no retry has been scheduled yet, so the next call uses the initial delay.
     */
    public long currentDelay;

    public RetryBackoff(RetryConfig retryConfig, AutoLoadScheduler scheduler) {
        this.retryConfig = retryConfig;
        this.scheduler = scheduler;
    }

    public final void scheduleRetry(boolean increaseDelay, Function0 retryLoadAction) {
        long previousDelay = this.currentDelay;
        // Example with initial 1000, multiplier 2 and max 5000: successive increasing calls give
        // 1000, 2000, 4000, then 8000 capped to 5000. Without increaseDelay, the previous value
        // repeats.
        this.currentDelay = this.currentDelay == 0 ? this.retryConfig.initialDelay : increaseDelay ? this.retryConfig.multiplier * previousDelay : previousDelay;
        this.currentDelay = Math.min(this.currentDelay, this.retryConfig.maxDelay);
        XMediatorLogger.INSTANCE.debug(LogCategoriesKt.getAutoloadingAd(Category.Companion), () -> describeBackoff(previousDelay, this, increaseDelay));
        AutoLoadScheduler retryScheduler = this.scheduler;
        long delay = this.currentDelay;
        Job pendingJob = retryScheduler.scheduledJob;
        if (pendingJob != null) {
            pendingJob.cancel((java.util.concurrent.CancellationException) null);
        }
        // The delay and action are stored on the scheduler even when the action is not scheduled
        // right away.
        retryScheduler.remainingMillis.set(delay);
        retryScheduler.pendingAction = retryLoadAction;
        if (retryScheduler.resumed && retryScheduler.foreground && retryScheduler.connected) {
            retryScheduler.schedule(retryLoadAction);
        }
    }

    public static final String describeBackoff(long previousDelay, RetryBackoff backoff, boolean increaseDelay) {
        return new StringBuilder("RetryLoad backoff: previous=").append(previousDelay).append(" ms, next=")
                .append(backoff.currentDelay)
                .append(" ms (shouldIncreaseDelay=").append(increaseDelay).append(')').toString();
    }
}
