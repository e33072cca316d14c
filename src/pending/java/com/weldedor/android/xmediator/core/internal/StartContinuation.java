/*
 * Holds startAdapters's suspended state for a map source: the application, activity reference,
 * extras, current network and last result.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import com.drabenex.xmediator.core.domain.mediation.MediationNetwork;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class StartContinuation extends unnamed.kb0 {
    public Application application;
    public WeakReference activityRef;
    public Map extras;
    public MediationNetwork network;
    public Object result;
    public int labelState;

    public final MapSource owner;

    public StartContinuation(MapSource owner, unnamed.kb0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        // Re-enters startAdapters with null arguments and this frame, whose flagged label marks
        // the call as a resumption.
        return this.owner.startAdapters(null, null, null, this);
    }
}
