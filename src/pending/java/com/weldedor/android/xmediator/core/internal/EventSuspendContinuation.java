/*
 * Holds the resumption state for InitializationCoordinator.startDebuggerSuite. When resumed, it
 * calls that method again with the owner, a null second argument and itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class EventSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final InitializationCoordinator owner;

    public EventSuspendContinuation(InitializationCoordinator initializationCoordinator, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = initializationCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering and leaves its lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return InitializationCoordinator.startDebuggerSuite(this.owner, null, this);
    }
}
