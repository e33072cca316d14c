/*
 * Saved state for resuming SdkInitializer.initializeNetworks; the fields keep the network, extras,
 * application and reference between suspensions, and invokeSuspend re-enters the method with this
 * object.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import com.drabenex.xmediator.core.domain.mediation.MediationNetwork;

import java.lang.ref.WeakReference;
import java.util.Map;

import unnamed.Continuation3;

/**
 * Suspension state of {@link SdkInitializer#initializeNetworks}.
 */
public final class MediationResumeContinuation extends Continuation3 {
    public final SdkInitializer owner;

    public Object result;
    public MediationNetwork network;
    public Map extras;
    public Application application;
    public WeakReference reference;
    public int resultFlags;

    public MediationResumeContinuation(SdkInitializer owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of resultFlags is set before re-entry, and null is passed for the three
        // other arguments.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.initializeNetworks(null, null, null, this);
    }
}
