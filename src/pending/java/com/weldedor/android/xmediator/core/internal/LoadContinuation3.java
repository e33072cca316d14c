/*
 * Continuation state for InitializationCoordinator.initNetwork, holding the partner, timeout and
 * last result across suspension and re-entering initNetwork with itself when resumed.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class LoadContinuation3 extends ContinuationImpl {

    public AdPartner partner;
    public Object result;
    public final InitializationCoordinator coordinator;
    public int label;
    public long timeout;

    public LoadContinuation3(InitializationCoordinator initializationCoordinator, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.coordinator = initializationCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, which is the usual Kotlin
        // coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return this.coordinator.initNetwork(null, 0L, this);
    }
}
