/*
 * Continuation for MapSource.process. On resume it stores the value in result, sets the top bit of
 * label, and calls process again with null and this object.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Map;

import unnamed.ContinuationImpl;

public final class MapContinuation extends ContinuationImpl {
    public Map map;
    public Object result;
    public int label;
    public final MapSource owner;

    public MapContinuation(MapSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
