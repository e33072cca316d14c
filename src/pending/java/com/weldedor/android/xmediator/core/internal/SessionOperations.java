/*
 * Extends StatsRepository with three suspending session writes: recording an impression with its
 * ad type and float value, recording a timestamp for a string, and submitting under a
 * SessionPolicy.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import unnamed.Continuation;

public interface SessionOperations extends StatsRepository {
    Object recordImpression(String str, String str2, AdType adType, float f, String str3, ImpressionCoroutine impressionCoroutine);

    Object recordTimestamp(String str, long j, ClosedCoroutine closedCoroutine);

    Object submit(SessionPolicy sessionPolicy, Continuation continuation);
}
