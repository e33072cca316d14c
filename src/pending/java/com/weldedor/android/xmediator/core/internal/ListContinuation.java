/*
 * Resumption state for DiagnosticsCollector.collect, with one saved List. invokeSuspend stores the
 * result, sets the sign bit of label and calls collect again with null, 0 and itself.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.List;

import unnamed.n91;

public final class ListContinuation extends n91 {
    public List L$0;
    public Object result;
    public int label;
    public final DiagnosticsCollector this$0;

    public ListContinuation(DiagnosticsCollector diagnosticsCollector, n91 continuation) {
        super(continuation);
        this.this$0 = diagnosticsCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, 0, this);
    }
}
