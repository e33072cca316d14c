/*
 * Continuation for AdLoader.load. It keeps the request, listener, a loader, a timestamp and two
 * untyped values across suspensions. On resume it records the result, sets the resumed flag and
 * calls load again with null placeholders, so the saved fields supply the real arguments.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class AdLoaderContinuation extends ContinuationImpl {
    public LoadRequest first;
    public Object second;
    public LoadListener third;
    public Object fourth;
    public AdLoader fifth;
    public long timestamp;
    public Object result;
    public int this$bitfield0;
    public final AdLoader this$0;

    public AdLoaderContinuation(AdLoader adLoader, ContinuationImpl c) {
        super(c);
        this.this$0 = adLoader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the call as resumed.
        this.this$bitfield0 |= Integer.MIN_VALUE;
        return this.this$0.load(null, null, null, null, null, this);
    }
}
