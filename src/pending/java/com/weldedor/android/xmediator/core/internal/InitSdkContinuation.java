/*
 * Continuation for InitializationCoordinator.initSdk: invokeSuspend keeps the resumed value in
 * result, sets the top bit of label and re-enters initSdk with a null request and itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class InitSdkContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final InitializationCoordinator coordinator;

    public InitSdkContinuation(InitializationCoordinator coordinator, ContinuationImpl con) {
        super(con);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps label's lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.coordinator.initSdk((InitializationRequest) null, (ContinuationImpl) this);
    }
}
