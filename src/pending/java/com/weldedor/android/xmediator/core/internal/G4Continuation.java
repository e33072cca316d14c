/*
 * Suspension state for AdRepositoryFillerServiceDefault's fill cycle. On resume it records the
 * value, sets label's top bit and re-enters the static runFillCycle with the owner and itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.kb0;

public final class G4Continuation extends kb0 {

    public Object result;
    public int label;
    public final AdRepositoryFillerServiceDefault owner;

    public G4Continuation(AdRepositoryFillerServiceDefault adRepositoryFillerServiceDefault, kb0 continuation) {
        super(continuation);
        this.owner = adRepositoryFillerServiceDefault;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return AdRepositoryFillerServiceDefault.runFillCycle(owner, this);
    }
}
