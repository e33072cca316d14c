/*
 * Continuation for GoogleToolErrorMapper.load. It holds no call state besides the result. On
 * resume it records the result, sets the resumed flag and calls load again with itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class LoadSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int this$bitfield0;
    public final GoogleToolErrorMapper this$0;

    public LoadSuspendContinuation(GoogleToolErrorMapper googleToolErrorMapper, ContinuationImpl c) {
        super(c);
        this.this$0 = googleToolErrorMapper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the call as resumed.
        this.this$bitfield0 |= Integer.MIN_VALUE;
        return this.this$0.load(this);
    }
}
