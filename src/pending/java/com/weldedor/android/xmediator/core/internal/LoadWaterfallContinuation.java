/*
 * Holds the resume state for CircuitBreakerWaterfallSource.loadWaterfall. It keeps saved state, a
 * string and the resume value across suspensions. On resume it re-enters loadWaterfall with a null
 * request and a null string, passing itself as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationCallback;
import unnamed.ContinuationImpl;

public final class LoadWaterfallContinuation extends ContinuationImpl {
    /**
     * Slots that carry an object and a string from before a suspension of loadWaterfall to after
     * it.
     */
    public Object savedState;
    public String savedString;
    public Object result;
    public int label;
    public final CircuitBreakerWaterfallSource source;

    public LoadWaterfallContinuation(CircuitBreakerWaterfallSource circuitBreakerWaterfallSource, ContinuationCallback continuationCallback) {
        super(continuationCallback);
        this.source = circuitBreakerWaterfallSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.source.loadWaterfall((WaterfallRequestDTO) null, (String) null, this);
    }
}
