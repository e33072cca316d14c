/*
 * Holds the suspended state of WaterfallController.runWaterfall: the phase state, request, resume
 * result and label. On resume it stores the result and calls runWaterfall again with itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationBase;

public final class WaterfallRunContinuation extends ContinuationBase {
    public PhaseState state;
    public PhaseRequest request;
    public Object result;
    public int label;
    public final WaterfallController controller;

    public WaterfallRunContinuation(WaterfallController waterfallController, ContinuationBase continuation) {
        super(continuation);
        this.controller = waterfallController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks this object as a resumption, so runWaterfall continues from
        // the saved label with this object's stored state.
        this.label |= Integer.MIN_VALUE;
        return WaterfallController.runWaterfall(this.controller, null, this);
    }
}
