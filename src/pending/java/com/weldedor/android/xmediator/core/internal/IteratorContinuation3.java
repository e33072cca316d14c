/*
 * Resumption frame for AdRepositoryInitializer.initializeRepositories. On resume it stores the
 * result, sets the sign bit of label and re-enters the method with a null argument and this frame;
 * the iterator field lives in the frame, so it persists between calls.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Iterator;

public final class IteratorContinuation3 extends unnamed.ContinuationImpl {
    public Iterator iterator;
    public Object result;
    public int label;
    public final AdRepositoryInitializer initializer;

    public IteratorContinuation3(AdRepositoryInitializer adRepositoryInitializer, unnamed.ContinuationImpl continuation) {
        super(continuation);
        this.initializer = adRepositoryInitializer;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.initializer.initializeRepositories(null, this);
    }
}
