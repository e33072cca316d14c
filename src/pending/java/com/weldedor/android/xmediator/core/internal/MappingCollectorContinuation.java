/*
 * Keeps the resume value and label of MappingCollector.emit across a suspension. When resumed, it
 * calls emit again with a null value and itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.l91;
import unnamed.n91;

public final class MappingCollectorContinuation extends n91 {
    public Object result;
    public int label;
    public final MappingCollector this$0;

    public MappingCollectorContinuation(MappingCollector mappingCollector, l91 continuation) {
        super(continuation);
        this.this$0 = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
