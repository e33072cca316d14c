/*
 * Keeps the paused state of load. invokeSuspend records the resumed value, sets label's sign bit
 * and calls load again with this object, which holds no other saved data.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.kb0;

// Suspend state of CdnFallbackCache.load.
public final class ContinuationOfCdnCache extends kb0 {

    public Object result;
    public int label;

    public final CdnFallbackCache owner;

    public ContinuationOfCdnCache(CdnFallbackCache cdnFileCache, kb0 continuation) {
        super(continuation);
        owner = cdnFileCache;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return owner.load(this);
    }
}
