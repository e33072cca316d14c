/*
 * Keeps the state of WaterfallCache.saveWaterfall while it is suspended: the banner size string,
 * the resume value and the label. When resumed, it calls saveWaterfall again with null arguments
 * and itself as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class SaveWaterfallContinuation extends n91 {
    public String bannerSize;
    public Object result;
    public int label;
    public final WaterfallCache this$0;

    public SaveWaterfallContinuation(WaterfallCache waterfallCache, n91 continuation) {
        super(continuation);
        this.this$0 = waterfallCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveWaterfall((String) null, (WaterfallResponseDTO) null, (n91) this);
    }
}
