/*
 * Resumption frame for PurchaseMetricsProcessor.process. On resume it saves the result, sets the
 * sign bit of label and calls process again with null purchase arguments and this frame; the
 * purchase data and context fields travel with the frame between calls.
 */
package com.weldedor.android.xmediator.core.internal;

public final class ProcessContinuation3 extends unnamed.ContinuationImpl {
    public PurchaseData purchaseData;
    public PurchaseContext purchaseContext;
    public Object result;
    public int label;
    public final PurchaseMetricsProcessor processor;

    public ProcessContinuation3(PurchaseMetricsProcessor purchaseMetricsProcessor, unnamed.ContinuationImpl continuation) {
        super(continuation);
        this.processor = purchaseMetricsProcessor;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.processor.process(null, null, this);
    }
}
