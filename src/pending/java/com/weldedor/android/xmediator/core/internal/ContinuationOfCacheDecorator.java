/*
 * Keeps the paused state of a flushBatch call. On resumption, invokeSuspend stores the value in
 * result, sets label's sign bit and calls flushBatch again with this object.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.List;

import unnamed.kb0;

// Suspend state of LoggingCacheDecorator.flushBatch.
public final class ContinuationOfCacheDecorator extends kb0 {

    /**
     * The batch list, saved across the suspension.
     */
    public List items;

    public Object result;
    public int label;

    public final LoggingCacheDecorator owner;

    public ContinuationOfCacheDecorator(LoggingCacheDecorator adLoadartEventTransmitter, kb0 continuation) {
        super(continuation);
        owner = adLoadartEventTransmitter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return owner.flushBatch(null, 0L, 0, this);
    }
}
