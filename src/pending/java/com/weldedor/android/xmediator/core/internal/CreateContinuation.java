/*
 * Resume state for PluginInitializer.initializePlugin, which is re-entered with null and zero
 * arguments and this object as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;
import unnamed.CoroutineSingletons;
import unnamed.Result2;

public final class CreateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PluginInitializer initializer;
    public CreateContinuation(final PluginInitializer initializer, final ContinuationImpl continuation) {
        super(continuation);
        this.initializer = initializer;
    }
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        final int n = this.label;
        // The sign bit marks a resumed call
        this.label = (n | 0x80000000);
        final Object outcome = this.initializer.initializePlugin(null, null, null, 0L, null, this);
        // A suspended marker is passed up unchanged. A finished outcome is wrapped in Result2
        // before it is returned, unlike the emit and load continuations here, which return the
        // callee's value directly.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result2<>(outcome);
    }
}
