/*
 * Keeps the paused state of the static executeRequest. invokeSuspend stores the resumed value,
 * sets label's sign bit and re-enters executeRequest, passing this object as its state.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.HelperMethodsKt;

import unnamed.kb0;

// Suspend state of HelperMethodsKt.executeRequest.
public final class ContinuationOfHelperMethods extends kb0 {

    /**
     * Text kept until the request resumes.
     */
    public String pendingText;

    public Object result;
    public int label;

    public ContinuationOfHelperMethods(kb0 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return HelperMethodsKt.executeRequest(null, null, this);
    }
}
