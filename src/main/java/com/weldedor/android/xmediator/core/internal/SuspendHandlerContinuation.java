/*
 * Keeps the resume state of SuspendHandler.handle, which is the value it was resumed with and its
 * label. It calls handle again with itself when the coroutine resumes.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendHandlerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendHandler this$0;

    public SuspendHandlerContinuation(SuspendHandler suspendHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handle(null, null, this);
    }
}
