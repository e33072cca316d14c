/*
 * Continuation frame for AdOpportunityTracker.handle: resuming it saves the result, sets the top
 * bit of label and calls handle again with a null argument and this frame.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation3;

public final class AdOpportunityHandleContinuation extends Continuation3 {
    public final AdOpportunityTracker tracker;
    public int label;

    public Object result;

    public AdOpportunityHandleContinuation(AdOpportunityTracker tracker, Continuation3 completion) {
        super(completion);
        this.tracker = tracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.tracker.handle(null, this);
    }
}
