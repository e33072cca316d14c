/*
 * Resume state for PreferenceValueCollector5.emit: result stores the resumed value and label the
 * resume point. invokeSuspend calls emit with a null value and this continuation, and hands back
 * emit's return value as it is, whether a result or a suspended marker.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation;
import unnamed.ContinuationImpl;

public final class EmitContinuation6 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceValueCollector5 collector;
    public EmitContinuation6(final PreferenceValueCollector5 collector, final Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        final int n = this.label;
        // The sign bit marks a resumed call
        this.label = (n | 0x80000000);
        return this.collector.emit(null, this);
    }
}
