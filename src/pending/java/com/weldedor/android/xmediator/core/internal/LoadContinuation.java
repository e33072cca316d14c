/*
 * Holds the state of a suspended InitConfigLoader.load call so that the loader can resume where it
 * paused. The config, pricing, attempt, flow and step fields keep values between suspension
 * points. pendingResult carries the value the resume delivered.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation3;
import unnamed.ResultFlow;

public final class LoadContinuation extends Continuation3 {
    public InitRequest config;
    public PricingConfig pricingConfig;
    public int attempt;
    public ResultFlow flow;
    public int step;
    public Object pendingResult;
    public int labelBits;
    public final InitConfigLoader owner;

    public LoadContinuation(InitConfigLoader owner, Continuation3 continuation3) {
        super(continuation3);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        // sign bit marks a resumed call for the state machine
        this.labelBits |= 0x80000000;
        // Re-enters load with a null argument. On resume the loader reads its inputs from this
        // continuation instead of from the parameters.
        return this.owner.load(null, this);
    }
}
