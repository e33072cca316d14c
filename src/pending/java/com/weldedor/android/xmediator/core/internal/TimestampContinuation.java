/*
 * Continuation for TimestampRecorder.record: on resumption it keeps the result, sets the top bit
 * of label and re-enters record with 0L, null and itself; timestamp keeps that value across
 * suspension.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class TimestampContinuation extends n91 {
    public final TimestampRecorder recorder;
    public Object result;
    public Long timestamp;
    public int label;

    public TimestampContinuation(TimestampRecorder timestampRecorder, n91 continuation) {
        super(continuation);
        this.recorder = timestampRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.recorder.record(0L, null, this);
    }
}
