/*
 * Saved state for SdkInitializer.initialize, keeping initContext across suspensions. A resume
 * stores the result, sets the top bit of stateBits and calls the static initialize again with null
 * settings, null context and this object, so initialization continues from the saved state.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.InitSettings;

import unnamed.Continuation3;

public final class InitSettingsContinuation extends Continuation3 {
    public Object result;
    public int stateBits;
    public InitContext initContext;
    public final SdkInitializer initializer;

    public InitSettingsContinuation(SdkInitializer initializer, Continuation3 continuation3) {
        super(continuation3);
        this.initializer = initializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return SdkInitializer.initialize(this.initializer, (InitSettings) null, (InitContext) null, (Continuation3) this);
    }
}
