/*
 * Keeps the suspended state of WaterfallPhaseResolver.resolvePhases. The request, context,
 * callbacks, phase result and an untyped value survive in its fields across a suspension. On
 * resume it stores the result and calls resolvePhases again.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class WaterfallSuspendContinuation extends ContinuationImpl {
    public WaterfallRequest firstState;
    public WaterfallContext secondState;
    public Object thirdValue;
    public PhaseResult fourthState;
    public WaterfallCallbacks fifthState;
    public WaterfallRequest sixthState;
    public Object result;
    public int this$bitfield0;
    public final WaterfallPhaseResolver this$0;

    public WaterfallSuspendContinuation(WaterfallPhaseResolver waterfallPhaseResolver, ContinuationImpl c) {
        super(c);
        this.this$0 = waterfallPhaseResolver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the call as resumed.
        this.this$bitfield0 |= Integer.MIN_VALUE;
        // The null arguments are placeholders. Because this flagged continuation is passed in, the
        // saved fields supply the real values.
        return this.this$0.resolvePhases((WaterfallRequest) null, (WaterfallCallbacks) null, (WaterfallContext) null, (ContinuationImpl) this);
    }
}
