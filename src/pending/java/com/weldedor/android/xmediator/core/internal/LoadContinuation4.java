/*
 * Holds AdapterLoader2.load's resolution, configuration, loader, start time and pending values
 * across suspension points. invokeSuspend records the resumed value, sets label's high bit and
 * re-enters load with null arguments, because this object carries the state.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class LoadContinuation4 extends ContinuationImpl {
    public WaterfallInstanceResolution resolution;
    public Object pendingValue;
    public WaterfallAdapterConfiguration configuration;
    public Object pendingResult;
    public AdapterLoader2 loader;
    public long startTime;
    public Object result;
    public int label;
    public final AdapterLoader2 owner;

    public LoadContinuation4(AdapterLoader2 adapterLoader2, ContinuationImpl completion) {
        super(completion);
        this.owner = adapterLoader2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, null, null, null, null, this);
    }
}
