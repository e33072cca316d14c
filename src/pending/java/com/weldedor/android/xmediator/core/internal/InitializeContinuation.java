/*
 * Continuation for InitializationCoordinator.reportInitCompleted. On resume it saves the value in
 * result, sets the top bit of label, and calls that static method with the owner and this object,
 * passing null for the settings and success arguments.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import com.drabenex.xmediator.core.api.entities.InitSettings;
import com.drabenex.xmediator.core.domain.core.Either;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckGateResolver;

import unnamed.ContinuationImpl;

public final class InitializeContinuation extends ContinuationImpl {
    /**
     * application, gateResolver, settings and success are slots the coordinator can fill so those
     * values outlive a suspension; this class only declares them.
     */
    public Application application;
    public HealthCheckGateResolver gateResolver;
    public InitSettings settings;
    public Either.Success success;
    public Object result;
    public int label;
    public final InitializationCoordinator owner;

    public InitializeContinuation(InitializationCoordinator owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return InitializationCoordinator.reportInitCompleted(this.owner, (InitSettings) null, (Either.Success) null,
                (ContinuationImpl) this);
    }
}
