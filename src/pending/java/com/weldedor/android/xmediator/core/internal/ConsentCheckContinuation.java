/*
 * Keeps the source consents of ConsentGatherer.handleConsentUpdate across a suspension. On
 * resumption, invokeSuspend stores the result, marks the label and calls handleConsentUpdate again
 * with this continuation, which carries the saved state.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.cmp.ConsentGatherer;

import unnamed.ContinuationImpl;

public final class ConsentCheckContinuation extends ContinuationImpl {
    public SourceConsents consents;
    public Object result;
    public int label;
    public final ConsentGatherer this$0;

    public ConsentCheckContinuation(ConsentGatherer consentGatherer, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = consentGatherer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the call as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleConsentUpdate(null, null, this);
    }
}
