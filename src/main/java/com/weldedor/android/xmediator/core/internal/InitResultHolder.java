/*
 * Records the outcome of initialization. handleInitResult treats AppDisabled, ReInit and
 * RequestFailed as failures: placementId is cleared, initializing is set to false and ready to
 * false. A Success becomes a new InitializedSession built with the given dependencies. Any other
 * result throws NoWhenBranchMatchedException. A null result fails the getClass check first.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.InitResult;
import com.drabenex.xmediator.core.api.entities.MediationResult;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.NoWhenBranchMatchedException;

public final class InitResultHolder {
    public final AtomicBoolean initializing = new AtomicBoolean(false);
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public MediationResult result;
    public String placementId;
    public Boolean ready;
    /**
     * volatile, so a session written by handleInitResult is visible to other threads that read it.
     */
    public volatile InitializedSession session;

    public final void handleInitResult(InitResult initResult, FallbackStrategy dependencies) {
        initResult.getClass();
        if (!initResult.equals(InitResult.Error.AppDisabled.INSTANCE) && !initResult.equals(InitResult.Error.ReInit.INSTANCE) && !initResult.equals(InitResult.Error.RequestFailed.INSTANCE)) {
            if (initResult instanceof InitResult.Success) {
                this.session = new InitializedSession((InitResult.Success) initResult, dependencies);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            this.placementId = null;
            this.initializing.set(false);
            this.ready = Boolean.FALSE;
        }
    }
}
