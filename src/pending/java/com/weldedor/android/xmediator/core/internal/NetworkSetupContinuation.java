/*
 * Keeps the locals of MapSource.setUpNetwork across suspensions: the application, a weak
 * reference, the mediation network and an extras map. On resumption, invokeSuspend records the
 * result, marks the label and calls setUpNetwork again with this continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import com.drabenex.xmediator.core.domain.mediation.MediationNetwork;

import java.lang.ref.WeakReference;
import java.util.Map;

import unnamed.ContinuationImpl;

public final class NetworkSetupContinuation extends ContinuationImpl {
    public Application application;
    public WeakReference reference;
    public MediationNetwork network;
    public Map extras;
    public Object result;
    public int label;
    public final MapSource this$0;

    public NetworkSetupContinuation(MapSource mapSource, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mapSource;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the call as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setUpNetwork(null, null, null, this);
    }
}
