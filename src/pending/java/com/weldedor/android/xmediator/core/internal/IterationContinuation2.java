/*
 * Keeps loadAllBids's in-flight iteration state (outer and inner iterators, the current condition
 * and source) between suspensions.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Iterator;

public final class IterationContinuation2 extends unnamed.kb0 {
    public EvaluationContext source;
    public Iterator outerIterator;
    public Iterator innerIterator;
    public MetricCondition current;
    public Object result;
    public int labelState;

    public final AdPartnerLoader owner;

    public IterationContinuation2(AdPartnerLoader adPartnerLoader, unnamed.kb0 continuation) {
        super(continuation);
        this.owner = adPartnerLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of the label tells loadAllBids it is being re-entered with this
        // existing frame.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.loadAllBids(this);
    }
}
