/*
 * Holds the suspended state of SessionAwaiter.await and keeps session and timeout in fields. On
 * resume it sets the top bit of state and re-enters await with null and 0L, leaving the saved
 * values on this object.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class SuspendContinuation extends n91 {
    public SessionSnapshot session;
    public long timeout;
    public Object result;
    public int state;
    public final SessionAwaiter owner;

    public SuspendContinuation(SessionAwaiter owner, n91 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.await((SessionSnapshot) null, 0L, this);
    }
}
