/*
 * Holds the resume state for the suspend function InitializationCoordinator.applyInitResult. On
 * resume, it keeps the incoming value and re-enters that function with null settings and response
 * arguments, passing itself as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.InitSettings;

import unnamed.ContinuationImpl;

public final class ApplyInitResultContinuation extends ContinuationImpl {
    /**
     * Holds an InitResponse across a suspension of applyInitResult.
     */
    public InitResponse response;
    public Object result;
    /**
     * Label of the state machine; its sign bit is set on every resume.
     */
    public int label;
    public final InitializationCoordinator owner;

    public ApplyInitResultContinuation(InitializationCoordinator initializationCoordinator, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = initializationCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return InitializationCoordinator.applyInitResult(this.owner, (InitSettings) null, (InitResponse) null, this);
    }
}
