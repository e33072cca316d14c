/*
 * Suspension state for AdUnitState.report that holds an ErrorReport. On resume it stores the value
 * and re-enters report with null and itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.kb0;

public final class WpContinuation extends kb0 {

    public ErrorReport errorReport;
    public Object result;
    public int label;
    public final AdUnitState owner;

    public WpContinuation(AdUnitState adUnitState, kb0 continuation) {
        super(continuation);
        this.owner = adUnitState;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return owner.report(null, this);
    }
}
