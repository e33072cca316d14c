/*
 * A StatsRecorder that records nothing: every record call returns Unit at once, every query
 * returns null, and start does nothing. None of its methods suspend or touch their continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import kotlin.Unit;

import unnamed.n91;

public final class NoOpAdCallbacks implements StatsRecorder {
    @Override
    public final Object query(QueryContinuation continuation) {
        // Callers receive null rather than an empty result, so they must check for null.
        return null;
    }

    @Override
    public final Object recordLabel(String str, n91 continuation) {
        return null;
    }

    @Override
    public final Object queryRange(long j, long j2, n91 continuation) {
        // Null for any range, including one where the start lies after the end.
        return null;
    }

    @Override
    public final Object record(StatsEntry statsEntry, RecordContinuation continuation) {
        // The entry is discarded; nothing is kept, so later queries have nothing to find.
        return Unit.INSTANCE;
    }

    @Override
    public final Object recordValue(AdType adType, float f, RecordValueContinuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object recordTime(AdType adType, long j, RecordTimeContinuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final void start() {
    }
}
