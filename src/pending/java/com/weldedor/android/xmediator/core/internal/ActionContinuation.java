/*
 * Continuation that ActionSource.perform resumes through. invokeSuspend saves the resumed value in
 * result, sets the top bit of label, and calls perform again with this object.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class ActionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ActionSource owner;

    public ActionContinuation(ActionSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only the sign bit, so the lower bits of label stay as the owner
        // left them.
        this.label |= Integer.MIN_VALUE;
        return this.owner.perform(this);
    }
}
