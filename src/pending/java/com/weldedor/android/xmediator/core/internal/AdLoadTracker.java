/*
 * Records one fill attempt into a shared AdMetrics. onFillStarted counts the start and adds this
 * tracker to the active set. onFillCompleted removes it and adds the elapsed time to the total,
 * max and completion count, and it counts a source mismatch. Every step runs under metrics.lock,
 * and isFinished makes completion take effect at most once.
 */
package com.weldedor.android.xmediator.core.internal;

import android.os.SystemClock;

import kotlin.Unit;

public final class AdLoadTracker implements FillerListener {
    public boolean isStarted;
    public boolean isFinished;
    public final AdMetrics tracker;
    /**
     * Compared with SystemClock.uptimeMillis, so it must come from that clock for durations to be
     * meaningful.
     */
    public final long startedAtMillis;

    public AdLoadTracker(AdMetrics adMetrics, long startedAtMillis) {
        tracker = adMetrics;
        this.startedAtMillis = startedAtMillis;
    }

    @Override
    public final void onFillCompleted(AdMetricsSource channel) {
        channel.getClass();
        AdMetrics metrics = tracker;
        synchronized (metrics.lock) {
            if (metrics.isEnabled && !isFinished) {
                if (isStarted) {
                    metrics.activeTrackers.remove(this);
                    long startedAt = startedAtMillis;
                    // Negative elapsed time is clamped to zero; a start of 5000 and a current time
                    // of 5300 give 300.
                    long max = Math.max(0, SystemClock.uptimeMillis() - startedAt);
                    metrics.totalFillDurationMillis = metrics.totalFillDurationMillis + max;
                    metrics.completedFillCount = metrics.completedFillCount + 1;
                    Long l = metrics.maxFillDurationMillis;
                    // On the first completed fill the max is still null, so the current duration
                    // becomes the max.
                    long longValue = l != null ? l.longValue() : max;
                    metrics.maxFillDurationMillis = Long.valueOf(Math.max(longValue, max));
                }
                // The mismatch is counted even when the fill never started, as long as metrics are
                // enabled.
                if (!channel.equals(metrics.adSource)) {
                    metrics.mismatchedSourceCount = metrics.mismatchedSourceCount + 1;
                }
                // Set only while metrics are enabled; calls made while disabled leave the tracker
                // open for a later call.
                isFinished = true;
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public final void onFillStarted() {
        AdMetrics metrics = tracker;
        synchronized (metrics.lock) {
            // The isStarted check keeps repeated start calls from counting twice or adding the
            // tracker again.
            if (metrics.isEnabled && !isFinished && !isStarted) {
                isStarted = true;
                metrics.startedFillCount = metrics.startedFillCount + 1;
                metrics.activeTrackers.add(this);
            }
        }
    }
}
