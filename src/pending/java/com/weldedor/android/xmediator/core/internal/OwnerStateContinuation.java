/*
 * Continuation for StateOwner.resolve: it holds the owner, the mediation and ad-network maps and
 * an ad-space reference across suspension, then re-enters resolve with this object when resumed.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.LinkedHashMap;

import unnamed.Continuation3;

public final class OwnerStateContinuation extends Continuation3 {
    public final StateOwner owner;
    public int resumeState;
    public Object result;
    public StateOwner cachedOwner;
    public LinkedHashMap mediationMap;
    public LinkedHashMap adNetworkMap;
    public AdSpaceRef adSpaceRef;

    public OwnerStateContinuation(StateOwner owner, Continuation3 sc) {
        super(sc);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit is set on resumeState before the re-entry; all three leading arguments are
        // passed as null, and this object is the continuation.
        this.resumeState |= Integer.MIN_VALUE;
        return owner.resolve(null, null, null, this);
    }
}
