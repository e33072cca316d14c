/*
 * Holds the suspended state of SessionTracker.loadTimeSinceLastViewed, including a
 * ConcurrentHashMap kept in L$0 while the call is suspended.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.n91;

public final class CacheSuspendContinuation extends n91 {
    public ConcurrentHashMap L$0;
    public Object result;
    public int label;
    public final SessionTracker this$0;

    public CacheSuspendContinuation(SessionTracker sessionTracker, n91 continuation) {
        super(continuation);
        this.this$0 = sessionTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and re-enters the method with this object, so the call gets
        // the flagged label, the stored result and the saved map.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadTimeSinceLastViewed(this);
    }
}
