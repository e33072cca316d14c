/*
 * Keeps the paused state of trackClose. invokeSuspend stores the resumed value, sets label's sign
 * bit and calls trackClose again with this object.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import unnamed.kb0;

// Suspend state of SessionStatsRepositoryImpl.trackClose.
public final class ContinuationOfSessionStats extends kb0 {

    /**
     * The ad type of the close being tracked, saved across the suspension.
     */
    public AdType adType;

    public Object result;
    public int label;

    public final SessionStatsRepositoryImpl owner;

    public ContinuationOfSessionStats(SessionStatsRepositoryImpl sessionStatsRepositoryImpl, kb0 continuation) {
        super(continuation);
        owner = sessionStatsRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return owner.trackClose(null, null, 0L, this);
    }
}
