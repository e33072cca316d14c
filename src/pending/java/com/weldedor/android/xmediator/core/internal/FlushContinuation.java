/*
 * Holds the resume value and label of EventFlusher.flush while it is suspended. On resumption it
 * calls flush again with a null FlushRequest and itself as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class FlushContinuation extends n91 {
    public Object result;
    public int label;
    public final EventFlusher this$0;

    public FlushContinuation(EventFlusher eventFlusher, n91 continuation) {
        super(continuation);
        this.this$0 = eventFlusher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.flush((FlushRequest) null, (n91) this);
    }
}
