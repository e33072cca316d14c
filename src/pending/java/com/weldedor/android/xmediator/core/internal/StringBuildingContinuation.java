/*
 * Continuation object used by InitializationCoordinator.logInitSuccess. It holds a StringBuilder
 * and a key between suspensions. On resume it stores the result, sets the sign bit of state, and
 * calls logInitSuccess again with its owner and itself.
 */
package com.weldedor.android.xmediator.core.internal;

public final class StringBuildingContinuation extends unnamed.ContinuationImpl {
    public StringBuilder builder;
    public String key;
    public final InitializationCoordinator owner;
    public Object result;
    public int state;

    public StringBuildingContinuation(InitializationCoordinator initializationCoordinator, unnamed.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = initializationCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return InitializationCoordinator.logInitSuccess(this.owner, this);
    }
}
