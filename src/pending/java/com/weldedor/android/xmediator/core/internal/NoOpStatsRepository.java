/*
 * A SessionOperations that stores nothing and reports zero for every statistic. Revenue, eCPM and
 * latency come back as 0.0, the session counter as 0L and time to show as 0. The record and submit
 * calls return Unit at once. No method suspends or reads its arguments, so null sets or strings
 * are accepted.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import java.util.Set;

import kotlin.Unit;

import unnamed.Continuation;

public final class NoOpStatsRepository implements SessionOperations {
    @Override
    public final Object getDefaultRevenue(Set set, Continuation continuation) {
        return new Double(0.0d);
    }

    @Override
    public final Object getDefaultEcpm(Set set, Continuation continuation) {
        return new Double(0.0d);
    }

    @Override
    public final Object getDefaultSessionCounter(Set set, Continuation continuation) {
        // The boxed type differs by method (Double, Long or Integer), so each result must be cast
        // to its own type.
        return new Long(0L);
    }

    @Override
    public final Object getDefaultTimeToShow(Set set, Continuation continuation) {
        return new Integer(0);
    }

    @Override
    public final Object getDefaultLatency(Set set, Continuation continuation) {
        return new Double(0.0d);
    }

    /**
     * Returning Unit directly tells the caller the call finished without suspending.
     */
    @Override
    public final Object recordTimestamp(String str, long j, TimestampContinuation timestampContinuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object submit(StatsSnapshot statsSnapshot, Continuation continuationVar) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object recordImpression(String str, String str2, AdType adType, float f, String str3, ImpressionContinuation impressionContinuation) {
        return Unit.INSTANCE;
    }
}
