/*
 * Keeps the settings, gate resolver and application of
 * InitializationCoordinator.resolveHealthCheckGate across suspensions. On resumption,
 * invokeSuspend records the result, marks the label and calls the static resolveHealthCheckGate
 * again. It passes the stored coordinator as the first argument and this continuation as the last.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import com.drabenex.xmediator.core.api.entities.InitSettings;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckGateResolver;

import unnamed.ContinuationImpl;

public final class InitContinuation extends ContinuationImpl {
    public InitSettings settings;
    public HealthCheckGateResolver gateResolver;
    public Application application;
    public Object result;
    public int label;
    public final InitializationCoordinator this$0;

    public InitContinuation(InitializationCoordinator initializationCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = initializationCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the call as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        return InitializationCoordinator.resolveHealthCheckGate(this.this$0, (InitSettings) null, (ContinuationImpl) this);
    }
}
